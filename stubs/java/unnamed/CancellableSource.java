package unnamed;

import java.io.IOException;

/** Compile-only stand-in for an image-loading library internal; only QuranDatabase's unreached cases name it. */
public interface CancellableSource {
    SourceInfo sourceInfo();

    ResourceHandle resourceHandle();

    void cancel() throws IOException;
}
