package unnamed;

/** Compile-only stand-in for a gms result forwarder; only library cases use it. */
public class ResultForwarder {
    public void onFailure(Throwable throwable) {
    }

    public void onValue(LoadResult result) {
    }
}
