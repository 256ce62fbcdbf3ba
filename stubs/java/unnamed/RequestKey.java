package unnamed;

/** Compile-only stand-in for a Firebase component qualifier; only library cases use it. */
public class RequestKey {
    public boolean accepts(RequestKey other) {
        return false;
    }
}
