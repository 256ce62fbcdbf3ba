package unnamed;

/** Compile-only stand-in for a library byte-copy helper; only library cases use it. */
public interface ClassIntrospector {
    byte[] copyBytes(byte[] source, int offset, int length);

    String[] getNames();
}
