package unnamed;

/** Compile-only stand-in for an obfuscated serial descriptor; only library cases use it. */
public interface dy1 {
}
