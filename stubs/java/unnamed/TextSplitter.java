package unnamed;

/** Compile-only stand-in for Guava's Splitter; only library cases use it. */
public class TextSplitter {
    public final Object strategy;

    public TextSplitter(SplitterFunction strategy) {
        this.strategy = strategy;
    }
}
