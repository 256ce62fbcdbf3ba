/*
 * Resumes a suspended PendingResult.await by saving the resume value and calling await again with
 * itself as the continuation.
 */
package unnamed;

public final class CoroutineContinuation extends SuspendBase {

   public boolean started;
   public Object result;
   public int labelBits;
   public final PendingResult parent;
   public SharedCollectorImpl continuation;

   public CoroutineContinuation(PendingResult parent, Continuation completion) {
      super(completion);
      this.parent = parent;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is Kotlin's marker that await is being resumed.
      this.labelBits |= 0x80000000;
      return this.parent.await(null, this);
   }
}
