package unnamed;

/** Compile-only stand-in for an ads SDK internal; only QuranDatabase's unreached cases name it. */
public final class Runner implements Runnable {
    public Runner(Object future, Object listener, byte kind) {
    }

    public Runner(Object future, Object listener, byte kind, boolean flag) {
    }

    @Override
    public void run() {
    }
}
