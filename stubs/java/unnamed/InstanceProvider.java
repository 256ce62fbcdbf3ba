package unnamed;

/** Compile-only stand-in for a Dagger-style instance provider; only library cases use it. */
public interface InstanceProvider {
    Object get();
}
