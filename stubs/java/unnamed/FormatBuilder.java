package unnamed;

/** Compile-only stand-in for media3's Format.Builder; only ApiCompat's unreached media cases use it. */
public class FormatBuilder {
    public void setMimeType(String mimeType) {
    }
}
