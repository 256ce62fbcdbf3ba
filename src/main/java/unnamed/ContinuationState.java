/*
 * Suspend-state holder for a coroutine: it keeps the resume label, the last result and saved
 * locals between resumptions.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationState extends SuspendBase {
	public int label;
	public Object result;
	public ApiSession function;
	public CallableRef callable;
	public long savedLongTwo;
	public long savedLong;
	public Throwable error;

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		int current = this.label;
		// Sets the top bit of label to mark a resumed call, then re-enters CoroutineUtil.invoke
		// with this state object.
		this.label = current | 0x80000000;
		return CoroutineUtil.invoke(null, null, 0L, this);
	}

	public ContinuationState(Continuation continuation) {
		super(continuation);
	}
}
