package unnamed;

/** Compile-only stand-in for a Tink key with an output prefix; only library cases use it. */
public class ol5 {
    public iy5 I() {
        return null;
    }
}
