package unnamed;

/** Compile-only stand-in for media3's ExtractorOutput; only library cases use it. */
public class TrackOutputFactory {
    public TrackSink track(int id, int type) {
        return null;
    }
}
