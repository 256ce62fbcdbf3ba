package unnamed;

/** Compile-only stand-in for an obfuscated wrapping serial descriptor; only library cases use it. */
public class ey1 implements dy1 {
    public dy1 a;
}
