package unnamed;

/** Compile-only stand-in for an ads binder call; only library cases use it. */
public class BindingCallable implements Runnable {
    public BindingCallable(ContinuationHolder holder, ApiClient client, Object extra) {
    }

    @Override
    public void run() {
    }
}
