package unnamed;

/** Compile-only stand-in for a library error reporter; only library cases use it. */
public class Errors {
    public static void report(Exception exception) {
    }
}
