package unnamed;

/** Compile-only stand-in for a gms failure sink; only library cases use it. */
public class FailureSink {
    public void fail(Exception exception) {
    }
}
