/*
 * Each method appends its arguments to the given builder in order and returns the full text, so
 * the builder also holds the result afterwards.
 */
package unnamed;

/**
 * Ends of StringBuilder chains.
 */
public final class StringFormat {
    public static String finish(StringBuilder builder, int value, String suffix) {
        // The int is appended in decimal.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String joinWith(StringBuilder builder, String separator, int value) {
        builder.append(separator);
        builder.append(value);
        return builder.toString();
    }

    public static String l(StringBuilder builder, String middle, String suffix) {
        builder.append(middle);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * For example appendPath on a builder holding "a" with "/", 3, "/", 7 returns "a/3/7".
     */
    public static String appendPath(StringBuilder builder, String separator, int first, String separator2, int second) {
        builder.append(separator);
        builder.append(first);
        builder.append(separator2);
        builder.append(second);
        return builder.toString();
    }
}
