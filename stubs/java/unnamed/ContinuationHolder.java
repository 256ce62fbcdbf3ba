package unnamed;

/** Compile-only stand-in for a coroutine context element; only library cases use it. */
public class ContinuationHolder {
    public static final DispatcherKey KEY = new DispatcherKey();
}
