package unnamed;

/** Compile-only stand-in for a shared-flow collector; only ByteSwitchFunction's library cases use it. */
public class SharedCollectorImpl {
    public void reset(Object value) {
        throw new UnsupportedOperationException();
    }
}
