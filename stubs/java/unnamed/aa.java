package unnamed;

/** Compile-only stand-in for an obfuscated library class; only library cases use it. */
public class aa {
    public aa(int value) {
    }
}
