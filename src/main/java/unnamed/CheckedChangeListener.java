/*
 * A single checked-change listener that branches on delegateType. Code 0 treats the delegate as a
 * TajweedRuleAdapter and posts a delayed AdapterNotify. Any other code treats it as a
 * SettingsActivity and saves the fullscreen preference. The delegate must match its type code, or
 * the cast throws ClassCastException.
 */
package unnamed;

import android.app.Application;
import android.widget.CompoundButton;

import com.taldario.arabicbanglaquran.setting.SettingsActivity;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	public final byte delegateType;
	public final Object delegate;

	@Override
	public final void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
		byte delegateType = this.delegateType;
		switch (delegateType) {
			case 0: {
				final TajweedRuleAdapter adapter = (TajweedRuleAdapter) delegate;
				button.getClass();
				// The notification runs 250 ms later through the button's message queue and
				// carries the new checked state.
				button.postDelayed(new AdapterNotify(adapter, isChecked, (byte)0), 250L);
				break;
			}
			default: {
				final SettingsActivity activity = (SettingsActivity) delegate;
				final boolean checked = isChecked;
				int initialValue = SettingsActivity.INITIAL_VALUE;
				button.getClass();

				final Application application = activity.getApplication();
				application.getClass();

				final PrefsRepository settingsRepository = PrefsRepository.dispatcherHolder.getInstance(application);

				// The preference is written before PrefEvent.FULLSCREEN is announced, so listeners
				// that read the preference on that event see the new value.
				settingsRepository.prefs.putBoolean("fullscreen", checked);
				settingsRepository.notifyListeners(PrefEvent.FULLSCREEN);
				break;
			}
		}
	}

	public CheckedChangeListener(Object delegate, byte delegateType) {
		this.delegateType = delegateType;
		this.delegate = delegate;
	}
}
