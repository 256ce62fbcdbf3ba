/*
 * Declares a final subclass of StoreFragment that adds no members, so it behaves exactly like its
 * parent.
 */
package unnamed;

public final class LegacyBase extends StoreFragment {
}
