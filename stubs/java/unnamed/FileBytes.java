package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/** Compile-only stand-in for Glide's ByteBufferUtil; only library cases use it. */
public class FileBytes {
    public static void write(ByteBuffer buffer, File file) throws IOException {
    }
}
