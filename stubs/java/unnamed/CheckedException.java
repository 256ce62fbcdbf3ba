package unnamed;

/** Compile-only stand-in for an ads checked exception; only library cases use it. */
public class CheckedException extends Exception {
}
