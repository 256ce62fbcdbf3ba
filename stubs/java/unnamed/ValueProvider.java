package unnamed;

/** Compile-only stand-in for a Dagger-style provider; only library cases use it. */
public interface ValueProvider {
    default Object get() {
        return null;
    }
}
