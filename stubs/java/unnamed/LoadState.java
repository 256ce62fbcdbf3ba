package unnamed;

/** Compile-only stand-in for an ads SDK internal; only QuranDatabase's unreached cases name it. */
public final class LoadState {
    public final Object lock = new Object();
    public boolean started;
    public Object request;
}
