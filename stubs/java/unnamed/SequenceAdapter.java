package unnamed;

/** Compile-only stand-in for a coroutine state factory; only library cases use it. */
public interface SequenceAdapter {
    Object createState(ContinuationState initializer);
}
