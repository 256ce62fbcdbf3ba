package unnamed;

/** Compile-only stand-in for an ads SDK internal; only QuranDatabase's unreached cases name it. */
public final class Callbacks {
    public static final Callbacks NO_OP = new Callbacks((byte) 0);

    public Callbacks(byte kind) {
    }
}
