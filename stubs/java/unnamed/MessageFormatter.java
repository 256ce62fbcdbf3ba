package unnamed;

/** Compile-only stand-in for a Kotlin message helper; only library cases use it. */
public class MessageFormatter {
    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
