package unnamed;

/** Compile-only stand-in for media3's TrackOutput; only library cases use it. */
public class SampleOutput {
}
