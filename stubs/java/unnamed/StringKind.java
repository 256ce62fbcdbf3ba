package unnamed;

/** Compile-only stand-in for kotlinx.serialization's PrimitiveKind.STRING; only library cases use it. */
public class StringKind extends SerialKind {
    public static final StringKind INSTANCE = new StringKind();
}
