package unnamed;

/** Compile-only stand-in for kotlinx.serialization's PolymorphicKind; only library cases use it. */
public enum PrimitiveKind {
    POLYMORPHIC
}
