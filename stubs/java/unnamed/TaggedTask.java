package unnamed;

/** Compile-only stand-in for a library runnable; only library cases use it. */
public class TaggedTask implements Runnable {
    public TaggedTask(Object target, byte kind) {
    }

    @Override
    public void run() {
    }
}
