package unnamed;

/** Compile-only stand-in for a concurrent-futures completer; only library cases use it. */
public class FutureCompleter {
    public void set(Object value) {
    }
}
