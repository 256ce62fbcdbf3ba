/*
 * A continuation for SuspendingSource.fetch. On resumption it stores the result, sets the label's
 * sign bit and calls fetch again with itself.
 */
package unnamed;

public final class SuspendContinuation extends SuspendBase {
  public int label;
  public SuspendingSource owner;
  public Object result;
  public final SuspendingSource source;

  public SuspendContinuation(SuspendingSource suspendingSource, SuspendCallback continuation) {
    super(continuation);
    this.source = suspendingSource;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    int i = this.label;
    // Sets the sign bit and keeps the label's lower bits unchanged.
    this.label = i | Integer.MIN_VALUE;
    return SuspendingSource.fetch(this.source, null, this);
  }
}
