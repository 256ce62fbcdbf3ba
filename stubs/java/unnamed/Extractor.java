package unnamed;

/** Compile-only stand-in for media3's Extractor; only library cases use it. */
public class Extractor {
}
