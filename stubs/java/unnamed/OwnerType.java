package unnamed;

/** Compile-only stand-in for a library enum-like constant (Tink OutputPrefixType, serialization owner kinds); only library cases use it. */
public class OwnerType {
    public static final OwnerType v = new OwnerType("ENABLED", (byte) 0);

    public OwnerType(String name, byte kind) {
    }
}
