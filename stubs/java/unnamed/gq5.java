package unnamed;

/** Compile-only stand-in for Tink's keyset validator; only library cases use it. */
public class gq5 {
    public static boolean b(qf4 keyset) {
        return false;
    }
}
