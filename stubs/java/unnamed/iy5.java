package unnamed;

/** Compile-only stand-in for Tink's output prefix bytes; only library cases use it. */
public class iy5 {
    public byte[] a;
}
