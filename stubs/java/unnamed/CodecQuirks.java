package unnamed;

/** Compile-only stand-in for media3's codec-quirk flags; only ApiCompat's unreached media cases use it. */
public final class CodecQuirks {
    public static Boolean ignorePerformancePoints;
}
