package unnamed;

/** Compile-only stand-in for a coroutine context key; only library cases use it. */
public class DispatcherKey {
}
