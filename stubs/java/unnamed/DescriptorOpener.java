package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/** Compile-only stand-in for Glide's FileLoader.FileOpener (ParcelFileDescriptor); only library cases use it. */
public interface DescriptorOpener {
    Class getDescriptorType();

    void closeDescriptor(Object descriptor) throws IOException;

    Object openFile(File file) throws FileNotFoundException;
}
