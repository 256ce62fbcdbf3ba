package unnamed;

/** Compile-only stand-in for a library marker set; only library cases use it. */
public class MarkerSet {
    public MarkerSet(byte kind) {
    }
}
