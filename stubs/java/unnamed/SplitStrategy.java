package unnamed;

import java.util.Iterator;

/** Compile-only stand-in for Guava's Splitter.Strategy; only library cases use it. */
public interface SplitStrategy {
    Iterator split(TextSplitter splitter, String text);
}
