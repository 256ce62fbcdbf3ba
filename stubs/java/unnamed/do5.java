package unnamed;

/** Compile-only stand-in for Tink's PrimitiveSet; only library cases use it. */
public class do5 {
    public do5(vp5 prefixMap) {
    }
}
