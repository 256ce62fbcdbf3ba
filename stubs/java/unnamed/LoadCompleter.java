package unnamed;

/** Compile-only stand-in for an ads load completer; only library cases use it. */
public class LoadCompleter {
    public void complete(Object result) {
    }

    public void fail(Exception exception) {
    }
}
