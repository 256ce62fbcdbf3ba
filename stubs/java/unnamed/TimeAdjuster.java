package unnamed;

/** Compile-only stand-in for media3's TimestampAdjuster; only library cases use it. */
public class TimeAdjuster {
}
