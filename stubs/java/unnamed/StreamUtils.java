package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Compile-only stand-in for a Play services flag-snapshot internal; only QuranDatabase's unreached cases name it. */
public final class StreamUtils {
    public static byte[] readAll(InputStream stream) throws IOException {
        throw new UnsupportedOperationException();
    }
}
