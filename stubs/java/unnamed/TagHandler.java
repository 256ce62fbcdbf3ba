package unnamed;

/** Compile-only stand-in for a library tag handler; only library cases use it. */
public class TagHandler {
    public TagHandler(byte kind) {
    }
}
