package unnamed;

/** Compile-only stand-in for media3's video graph factory; only library cases use it. */
public class VideoGraphFactory {
    public static int version;
}
