package unnamed;

/** Compile-only stand-in for a library data stream; only library cases use it. */
public class DataStream {
}
