package unnamed;

/** Compile-only stand-in for media3's ExtractorOutput; only library cases use it. */
public class OutputSink {
}
