package unnamed;

/** Compile-only stand-in for Ktor's plugin attributes; only ByteSwitchFunction's library cases use it. */
public class CoroutineScopeHolder {
    public void put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }
}
