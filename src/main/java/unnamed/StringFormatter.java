/*
 * builderOf appends string parts in order, and each join-style method returns that builder or its
 * text; alongside these are steps of a running hash and a system-service lookup through a view's
 * context.
 */
package unnamed;

import android.view.View;

/**
 * String building helpers, and the system service of a view's context.
 */
public final class StringFormatter {
    public static StringBuilder builderOf(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            // A null part is appended as the four letters "null".
            builder.append(part);
        }
        return builder;
    }

    public static StringBuilder formatJoin(String... parts) {
        return builderOf(parts);
    }

    public static StringBuilder joinParts(String... parts) {
        return builderOf(parts);
    }

    public static String concat(String... parts) {
        return builderOf(parts).toString();
    }

    public static String format(String... parts) {
        return builderOf(parts).toString();
    }

    public static String join(String... parts) {
        return builderOf(parts).toString();
    }

    public static String m(String... parts) {
        return builderOf(parts).toString();
    }

    /**
     * Appends to the caller's builder in place rather than a new one.
     */
    public static String q(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static int hashString(String value, int hash, int multiplier) {
        // value must not be null; the int arithmetic wraps on overflow.
        return (hash + value.hashCode()) * multiplier;
    }

    /**
     * One step of a running hash: hashInt(5, 0, 31) is (0 + 5) * 31 = 155, and that result is
     * passed as hash to the next step.
     */
    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static Object getSystemService(View view, String name) {
        // getSystemService returns null for a name that is not a known service; the caller casts
        // the result.
        return view.getContext().getSystemService(name);
    }

    public static Object systemService(View view, String name) {
        return view.getContext().getSystemService(name);
    }
}
