package unnamed;

/** Compile-only stand-in for a library factory; only library cases use it. */
public class TagFactory {
    public TagFactory(byte kind) {
    }
}
