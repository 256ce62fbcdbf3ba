package unnamed;

import android.graphics.Insets;

/** Compile-only stand-in for androidx.core's Insets copy; only library cases use it. */
public class InsetsValue {
    public static InsetsValue fromPlatform(Insets insets) {
        return new InsetsValue();
    }
}
