package unnamed;

/** Compile-only stand-in for library failure helpers; only library cases use it. */
public class Failures {
    public static void raise(String message) {
        throw new IllegalStateException(message);
    }

    public static void missingProperties(StringBuilder builder, String message) {
        throw new IllegalStateException(message + builder);
    }

    public static void nullField(String message) {
        throw new NullPointerException(message);
    }
}
