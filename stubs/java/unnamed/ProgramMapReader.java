package unnamed;

/** Compile-only stand-in for media3's TS PMT reader; only library cases use it. */
public class ProgramMapReader {
    public ProgramMapReader(StreamExtractor extractor, int pid) {
    }
}
