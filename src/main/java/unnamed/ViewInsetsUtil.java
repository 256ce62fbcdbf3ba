package unnamed;

import androidx.core.view.ViewCompat;

/**
 * Another name the code uses for AndroidX's ViewCompat.
 */
public final class ViewInsetsUtil extends ViewCompat {
}
