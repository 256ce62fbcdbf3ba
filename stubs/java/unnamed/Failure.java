package unnamed;

/** Compile-only stand-in for Kotlin's Result.Failure; only library cases use it. */
public class Failure {
    public Failure(Throwable exception) {
    }
}
