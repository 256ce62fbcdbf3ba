package unnamed;

import android.app.Application;
import android.widget.SeekBar;

import java.util.HashMap;

/**
 * A font size slider of the quick settings: letting go stores the new size (minimum plus the
 * slider's progress) with the other two sizes unchanged.
 */
public final class FontSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final Application application;
    public final String key;
    public final int minimum;

    public FontSizeListener(Application application, String key, int minimum) {
        this.application = application;
        this.key = key;
        this.minimum = minimum;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        PrefsRepository repository = QuranDataProvider.getInstance(application);
        HashMap sizes = new HashMap(repository.getFontSizes());
        sizes.put(key, minimum + seekBar.getProgress());
        repository.updateFontSizes(((Number) sizes.get("arabicfontsize")).intValue(),
                ((Number) sizes.get("transliterationfontsize")).intValue(),
                ((Number) sizes.get("translationfontsize")).intValue());
    }
}
