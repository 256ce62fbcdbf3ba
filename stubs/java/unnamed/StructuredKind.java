package unnamed;

/** Compile-only stand-in for kotlinx.serialization's StructureKind; only library cases use it. */
public class StructuredKind extends SerialKind {
}
