package unnamed;

/** Compile-only stand-in for a library linked node entry; only library cases use it. */
public class LinkedNodeEntry extends NodeEntry {
    public Object value;
    public int index;

    public LinkedNodeEntry(Object value, int index, LinkedNodeEntry next) {
    }
}
