package unnamed;

/** Compile-only stand-in for an ads web view load listener; only library cases use it. */
public interface HtmlLoadListener {
    void onLoadError(String description, int code, String url, boolean complete);
}
