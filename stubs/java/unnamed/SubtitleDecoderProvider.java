package unnamed;

/** Compile-only stand-in for media3's SubtitleDecoderFactory; only library cases use it. */
public interface SubtitleDecoderProvider {
    boolean isSubtitleMimeType(TrackFormat format);

    int getTrackType(TrackFormat format);

    DataCallback createSubtitleDecoder(TrackFormat format);
}
