package unnamed;

/** Compile-only stand-in for a library error reporter; only library cases use it. */
public class Logger3 {
    public static void report(Throwable throwable) {
    }
}
