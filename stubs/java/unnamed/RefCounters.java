package unnamed;

/** Compile-only stand-in for Ktor's client reference counter; only ByteSwitchFunction's library cases use it. */
public class RefCounters {
    public static final Counter clientRefCount = new Counter();

    public static class Counter {
        public int decrementAndGet(Object owner) {
            throw new UnsupportedOperationException();
        }
    }
}
