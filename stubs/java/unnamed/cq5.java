package unnamed;

/** Compile-only stand-in for Tink's primitive wrapper; only library cases use it. */
public class cq5 {
    public Object w(Object entry) {
        return null;
    }
}
