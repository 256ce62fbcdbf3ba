package unnamed;

/** Compile-only stand-in for a Ktor client session; only library cases use it. */
public class ApiSession {
    public static Object mode;

    public void close(Throwable cause) {
    }

    public Object load(int kind, Object continuation) {
        throw new UnsupportedOperationException();
    }
}
