package unnamed;

/** Compile-only stand-in for kotlinx.serialization's SerialKind.CONTEXTUAL; only library cases use it. */
public class ContextualKind extends SerialKind {
    public static final ContextualKind INSTANCE = new ContextualKind();
}
