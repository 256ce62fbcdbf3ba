/*
 * Callback that receives a FormError result.
 */
package unnamed;

public interface ResultCallback4 {
  void onResult(FormError result);
}
