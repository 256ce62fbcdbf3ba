package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/** Compile-only stand-in for Glide's FileLoader.FileOpener (InputStream); only library cases use it. */
public interface StreamCodec {
    Class getValueType();

    void closeStream(Object closeable) throws IOException;

    Object openStream(File source) throws FileNotFoundException;
}
