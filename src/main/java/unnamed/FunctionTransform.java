/*
 * Future transform that applies a ValueFunction to the input future's value; accept hands a value
 * to complete.
 */
package unnamed;

public final class FunctionTransform extends TransformBase {

   @Override
   public final Object transform(Object function, Object input) {
      // An argument that is not a ValueFunction throws ClassCastException.
      return ((ValueFunction)function).apply(input);
   }

   @Override
   public final void accept(Object value) {
      this.complete(value);
   }

   public FunctionTransform(ListenableFuture inputFuture, Object function) {
      super(inputFuture, function);
   }
}
