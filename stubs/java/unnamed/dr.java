package unnamed;

/** Compile-only stand-in for an obfuscated library info holder; only library cases use it. */
public class dr {
    public dr(Object value) {
    }
}
