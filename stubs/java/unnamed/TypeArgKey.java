package unnamed;

/** Compile-only stand-in for a kotlinx.serialization type key; only library cases use it. */
public class TypeArgKey {
    public TypeArgKey(TypeArg type) {
    }
}
