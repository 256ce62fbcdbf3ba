package unnamed;

/** Compile-only stand-in for Kotlin string helpers; only library cases use it. */
public class StringChecks {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return false;
    }
}
