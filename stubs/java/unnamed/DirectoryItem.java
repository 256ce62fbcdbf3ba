package unnamed;

/** Compile-only stand-in for media3's MotionPhoto container item; only library cases use it. */
public class DirectoryItem {
    public DirectoryItem(long length, long padding, String mimeType) {
    }
}
