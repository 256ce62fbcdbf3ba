/*
 * Mutable cursor made of a tag byte plus position, length and limit integers.
 */
package unnamed;

public final class ReadState {
    public byte tag;
    public int position;
    public int length;
    public int limit;
}
