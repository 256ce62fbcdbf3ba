/*
 * Hands both values and a type byte to the base hasher and adds no behaviour of its own.
 */
package unnamed;

public final class ScopedReceiver extends AbstractHasher {
    public ScopedReceiver(Object first, Object second, byte type) {
        super(first, second, type);
    }
}
