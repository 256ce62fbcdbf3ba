package unnamed;

/** Compile-only stand-in for a library timestamp result; only library cases use it. */
public class TimestampResult {
    public static TimestampResult of(TimestampValue value) {
        return new TimestampResult();
    }
}
