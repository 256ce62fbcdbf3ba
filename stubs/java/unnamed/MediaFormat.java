package unnamed;

import java.util.List;

/** Compile-only stand-in for media3's Format; only library cases use it. */
public class MediaFormat {
    public String sampleMimeType;
    public int selectionFlags;
    public String language;
    public int accessibilityChannel;
    public List initializationData;

    public MediaFormat(MediaFormatBuilder builder) {
    }
}
