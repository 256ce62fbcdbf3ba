package unnamed;

/** Compile-only stand-in for kotlinx.serialization's JSON lexer; only library cases use it. */
public class p0 {
    public int b;

    public void p(int position, String message, String hint) {
    }
}
