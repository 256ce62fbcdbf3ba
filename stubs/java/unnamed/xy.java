package unnamed;

/** Compile-only stand-in for an obfuscated library helper; only library cases use it. */
public class xy {
    public static String concat(StringBuilder builder, String second, String third) {
        return null;
    }

    public static String statusName(int status) {
        return null;
    }

    public static int[] statusValues(int count) {
        return new int[count];
    }
}
