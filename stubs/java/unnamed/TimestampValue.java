package unnamed;

/** Compile-only stand-in for a library timestamp value; only library cases use it. */
public class TimestampValue {
    public TimestampValue(long value) {
    }
}
