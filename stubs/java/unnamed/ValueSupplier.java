package unnamed;

/** Compile-only stand-in for a library value supplier; only library cases use it. */
public interface ValueSupplier {
    Object getFlagValue();

    Object newDefault();

    void clearList(Object list);
}
