package unnamed;

import java.io.InputStream;

/** Compile-only stand-in for a Play services flag-snapshot internal; only QuranDatabase's unreached cases name it. */
public final class FlagSnapshot {
    public static FlagSnapshot empty() {
        return new FlagSnapshot();
    }

    public static FlagSnapshot parseFrom(InputStream stream, ParseRegistry registry) {
        throw new UnsupportedOperationException();
    }
}
