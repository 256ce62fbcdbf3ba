package unnamed;

import java.util.List;

/** Compile-only stand-in for media3's Format.Builder; only library cases use it. */
public class MediaFormatBuilder {
    public String id;
    public int selectionFlags;
    public String language;
    public int accessibilityChannel;
    public List initializationData;

    public void setContainerMimeType(String mimeType) {
    }

    public void setSampleMimeType(String mimeType) {
    }
}
