package unnamed;

/** Compile-only stand-in for a coroutine resume hook; only library cases use it. */
public interface Resumable {
    void resume();
}
