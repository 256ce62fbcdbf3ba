package unnamed;

/** Compile-only stand-in for Glide's DataFetcher callback; only library cases use it. */
public interface FetchCallback {
    void onLoadFailed(Exception exception);

    void onResult(Object data);
}
