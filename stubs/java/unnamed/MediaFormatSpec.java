package unnamed;

/** Compile-only stand-in for media3's Format; only ApiCompat's unreached media cases use it. */
public class MediaFormatSpec {
    public String mimeType;

    public MediaFormatSpec(FormatBuilder builder) {
    }
}
