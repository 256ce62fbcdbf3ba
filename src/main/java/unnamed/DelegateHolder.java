/*
 * Mutable holder for one HeldDelegate reference, which is null until assigned.
 */
package unnamed;

public final class DelegateHolder {

    public HeldDelegate delegate;
}
