package unnamed;

/** Compile-only stand-in for a library time converter; only library cases use it. */
public interface TimeConverter {
    long identity(long value);
}
