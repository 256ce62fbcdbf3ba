/*
 * Continuation frame that, when resumed, stores the result in value, sets only the sign bit of
 * flags, and hands itself to CoroutineUtil.trySuspend.
 */
package unnamed;

public final class ResumableCall extends SuspendBase {

    public int flags;
    public Object value;

    public ResumableCall(fy continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.flags |= Integer.MIN_VALUE;
        return CoroutineUtil.trySuspend(null, this);
    }
}
