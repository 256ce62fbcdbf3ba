/*
 * Holds a mutable count and three boolean flags, with no behaviour of its own.
 */
package unnamed;

public final class FlagState {
    public int count;
    public boolean isEnabled, isFirst, isLast;
}
