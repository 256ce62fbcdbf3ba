package unnamed;

/** Compile-only stand-in for kotlinx.serialization's WriteMode; only library cases use it. */
public enum JsonKind {
    OBJ, LIST, MAP, POLY_OBJ
}
