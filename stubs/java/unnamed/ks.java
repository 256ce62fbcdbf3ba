package unnamed;

/** Compile-only stand-in for kotlinx.coroutines' CompletedExceptionally; only library cases use it. */
public class ks {
    public Throwable a;
}
