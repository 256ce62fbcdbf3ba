package unnamed;

/** Compile-only stand-in for a coroutine completion hook; only library cases use it. */
public interface Completable {
    void complete();
}
