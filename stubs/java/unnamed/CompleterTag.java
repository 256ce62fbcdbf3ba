package unnamed;

/** Compile-only stand-in for a concurrent-futures completer; only library cases use it. */
public class CompleterTag {
    public void set(Object value) {
    }
}
