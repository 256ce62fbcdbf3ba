package unnamed;

import android.graphics.Rect;

/** Compile-only stand-in for CardView's shadow delegate; only library cases use it. */
public class ShadowCard {
    public final Rect shadowBounds = new Rect();
    public final Rect contentPadding = new Rect();

    public static void applyPadding(ShadowCard card, int left, int top, int right, int bottom) {
    }
}
