package unnamed;

/** Compile-only stand-in for protobuf-lite's UnsafeUtil; only library cases use it. */
public class UnsafeAccess {
    public static Object getObject(long offset, Object target) {
        return null;
    }

    public static void putObject(long offset, Object target, Object value) {
    }
}
