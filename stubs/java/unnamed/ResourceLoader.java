package unnamed;

import java.io.File;

/** Compile-only stand-in for Glide's Encoder; only library cases use it. */
public interface ResourceLoader {
    boolean encodeToFile(Object data, File file, EncodeOptions options);
}
