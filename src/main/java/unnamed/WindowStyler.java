/*
 * Draws the window edge to edge. It makes both system bars transparent and enforces navigation-bar
 * contrast only when the navigation style has no scrim color. It then picks an insets controller
 * by SDK level, 35 and above, 30 and above, or older, and sets the bar icon appearance from the
 * two dark flags.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class WindowStyler extends EdgeToEdgeStyler {
    @Override // unnamed.EdgeToEdgeStyler
    public void applyEdgeToEdge(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean darkStatusBar, boolean darkNavigationBar) {
        DecorHelper.prepare(window);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        boolean lightNavigation = false;
        ContrastHelper.apply(window);
        // Contrast is enforced only when scrimColor is 0; for example, a style with scrimColor 0
        // gives true, and any other scrim color gives false.
        window.setNavigationBarContrastEnforced(navigationBarStyle.scrimColor == 0);
        KeyboardController keyboardController = new KeyboardController(view);
        InsetsController lightSystemBars;
        if (Build.VERSION.SDK_INT >= 35) {
            lightSystemBars = new Api35InsetsController(window, keyboardController);
        } else if (Build.VERSION.SDK_INT >= 30) {
            lightSystemBars = new Api30InsetsController(window, keyboardController);
        } else {
            lightSystemBars = new LegacyInsetsController(window, keyboardController);
        }
        // A dark status bar turns light status bars off; the navigation bar follows the same rule
        // below.
        lightSystemBars.setLightStatusBars(!darkStatusBar);
        if (!darkNavigationBar) {
            lightNavigation = true;
        }
        lightSystemBars.setLightNavigationBars(lightNavigation);
    }
}
