package unnamed;

/**
 * Joins the given pieces in order, as Kotlin string templates do; numbers are written in decimal.
 */
public final class StringConcat {
    public static String concat(Object... parts) {
        return build(new StringBuilder(), parts);
    }

    public static StringBuilder builder(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static String build(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
