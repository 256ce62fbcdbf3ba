package unnamed;

import java.util.List;

/** Compile-only stand-in for media3's Format; only library cases use it. */
public class TrackFormat {
    public String mimeType;
    public List<byte[]> initializationData;
}
