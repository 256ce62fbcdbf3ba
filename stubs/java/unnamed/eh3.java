package unnamed;

/** Compile-only stand-in for an obfuscated kotlinx.serialization schema; only library cases use it. */
public class eh3 {
    public eh3(byte kind) {
    }
}
