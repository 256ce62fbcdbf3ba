/*
 * Holds a suspended collect call's state: invokeSuspend saves the resumed result, sets the label's
 * top bit, then re-enters ParcelUtil.collect with this object.
 */
package unnamed;

public final class ContinuationState2 extends SuspendBase {
   public ApiSession scope;
   public FlowSource flow;
   public Object result;
   public int label;

   public ContinuationState2(ContinuationHandle completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ParcelUtil.collect(null, null, null, null, this);
   }
}
