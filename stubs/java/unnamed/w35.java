package unnamed;

/** Compile-only stand-in for Guava's Supplier (obfuscated); only library cases use it. */
public interface w35 {
    Object a_3();
}
