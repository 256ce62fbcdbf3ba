package unnamed;

/** Compile-only stand-in for a library runnable; only library cases use it. */
public class TaggedRunnable implements Runnable {
    public TaggedRunnable(PendingRequest request, byte kind) {
    }

    @Override
    public void run() {
    }
}
