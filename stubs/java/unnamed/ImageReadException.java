package unnamed;

import java.io.IOException;

/** Compile-only stand-in for Glide's header-parsing IOException; only library cases use it. */
public class ImageReadException extends IOException {
}
