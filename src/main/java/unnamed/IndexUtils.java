/*
 * Throws an ArithmeticException to signal that a counted index ran past the int range.
 */
package unnamed;

public final class IndexUtils {
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
