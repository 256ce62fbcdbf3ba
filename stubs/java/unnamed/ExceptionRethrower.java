package unnamed;

/** Compile-only stand-in for a library resource releaser; only library cases use it. */
public interface ExceptionRethrower {
    void release(Object resource);
}
