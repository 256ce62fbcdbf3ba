package unnamed;

/** Compile-only stand-in for media3's ExtractorOutput factory; only library cases use it. */
public interface TrackOutputProvider {
    SampleOutput unsupportedPair(int id, int type);
}
