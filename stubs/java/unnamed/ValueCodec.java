package unnamed;

/** Compile-only stand-in for a library value factory; only library cases use it. */
public interface ValueCodec {
    Object createValue();
}
