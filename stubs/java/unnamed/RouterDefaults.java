package unnamed;

/** Compile-only stand-in for a companion object; only library cases use it. */
public class RouterDefaults {
    public RouterDefaults(Object marker) {
    }
}
