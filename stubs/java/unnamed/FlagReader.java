package unnamed;

/** Compile-only stand-in for an ads flag reader; only library cases use it. */
public interface FlagReader {
    Object getFlagValue();
}
