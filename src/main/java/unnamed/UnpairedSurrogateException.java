/*
 * IllegalArgumentException whose message is built from the offending index and the total length.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {

    public UnpairedSurrogateException(int index, int length) {
        super(MessageFormatter.format(index, length, "Unpaired surrogate at index ", " of "));
    }
}
