package unnamed;

import android.util.SparseArray;

/** Compile-only stand-in for media3's TsExtractor; only library cases use it. */
public class StreamExtractor {
    public SparseArray sectionReaders;
}
