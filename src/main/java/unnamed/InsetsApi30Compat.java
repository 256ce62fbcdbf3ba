/*
 * Answers inset queries through the platform's API 30 WindowInsets methods. Each query converts
 * the compat type mask with InsetsTypeMapper and wraps the platform result as InsetsCompat.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class InsetsApi30Compat extends InsetsApi29Compat {
    
    /**
     * A shared compat wrapper around the platform's consumed insets, built with no view.
     */
    public static final CompatWindowInsets CONSUMED_INSETS = CompatWindowInsets.toWindowInsetsCompat(WindowInsets.CONSUMED, (View) null);
    
    public InsetsApi30Compat(
        CompatWindowInsets insetsCompat, 
        WindowInsets platformInsets
    ) {
        super(insetsCompat, platformInsets);
    }
    
    @Override
    public InsetsCompat getInsetsIgnoringVisibility(int mask) {
        return InsetsCompat.toCompatInsets(platformInsets.getInsetsIgnoringVisibility(InsetsTypeMapper.toPlatformType(mask)));
    }
    
    @Override
    public InsetsCompat getInsets(int mask) {
        return InsetsCompat.toCompatInsets(platformInsets.getInsets(InsetsTypeMapper.toPlatformType(mask)));
    }

    /**
     * Does nothing with the root view at this level.
     */
    @Override
    public void onRootView(View view) {
        
    }
}
