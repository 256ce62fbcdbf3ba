package unnamed;

/** Compile-only stand-in for Glide's DecodeJob; only library cases use it. */
public class DecodeTask implements Runnable {
    public int runReason;
    public JobRunner jobCallback;

    public void onFetchFailed(CacheKey key, Exception exception, Fetcher fetcher, Object source) {
    }

    public void onFetchReady(CacheKey key, Object data, Fetcher fetcher, Object source, CacheKey originalKey) {
    }

    @Override
    public void run() {
    }
}
