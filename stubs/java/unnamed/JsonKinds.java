package unnamed;

/** Compile-only stand-in for kotlinx.serialization's StructureKind constants; only library cases use it. */
public class JsonKinds {
    public static final SerialKind LIST = new SerialKind();
    public static final SerialKind MAP = new SerialKind();
}
