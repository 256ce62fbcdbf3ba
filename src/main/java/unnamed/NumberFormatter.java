/*
 * Turns an int into Bangla digits one character at a time. It also enables or disables a view
 * together with every view below it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Numbers in Bangla digits, and enabling a group of controls.
 */
public final class NumberFormatter {
    public static String format(int number) {
        String digits = String.valueOf(number);
        StringBuilder builder = new StringBuilder(digits.length());
        for (int i = 0; i < digits.length(); i++) {
            char c = digits.charAt(i);
            builder.append(c >= '0' && c <= '9' ? (char) ('\u09e6' + (c - '0')) : c);
        }
        return builder.toString();
    }

    public static String toBanglaDigits(int number) {
        return format(number);
    }

    /**
     * Recurses depth-first through every ViewGroup descendant, giving each view the same enabled
     * state.
     */
    public static void setViewEnabled(View view, boolean enabled, View root) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setViewEnabled(group.getChildAt(i), enabled, root);
            }
        }
    }

    public static void check(Object value) {
        // Throws NullPointerException when value is null and otherwise has no effect.
        value.getClass();
    }
}
