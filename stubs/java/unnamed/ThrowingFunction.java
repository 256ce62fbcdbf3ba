package unnamed;

/** Compile-only stand-in for a library rethrowing function; only library cases use it. */
public interface ThrowingFunction {
    Object throwAsUnchecked(CheckedException exception);
}
