package unnamed;

import java.util.Collections;
import java.util.Iterator;

/** Compile-only stand-in for a Guava splitter strategy; only library cases use it. */
public class SplitterFunction implements SplitStrategy {
    public SplitterFunction(byte kind) {
    }

    @Override
    public Iterator split(TextSplitter splitter, String text) {
        return Collections.emptyIterator();
    }
}
