package unnamed;

/** Compile-only stand-in for a coroutine context element; only library cases use it. */
public interface ShortCodec {
    DispatcherKey getKey();
}
