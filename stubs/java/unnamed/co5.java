package unnamed;

/** Compile-only stand-in for a Tink prefixed primitive entry; only library cases use it. */
public class co5 {
    public co5(MacFunction primitive, Object keyId) {
    }
}
