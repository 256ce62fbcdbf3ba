/*
 * Wraps one SharedStore, created eagerly with each holder.
 */
package unnamed;

public final class StoreHolder {
  public final SharedStore store = new SharedStore();
}
