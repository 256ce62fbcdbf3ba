/*
 * Run with the new switch value, it updates the stored tajweed flag and notifies preference
 * listeners.
 */
package unnamed;

/**
 * Stores the tajweed switch of the quick preferences and tells the open screens.
 */
public final class AdapterNotify implements Runnable {
    public final TajweedRuleAdapter adapter;
    public final boolean checked;
    public final byte kind;

    public AdapterNotify(TajweedRuleAdapter adapter, boolean checked, byte kind) {
        this.adapter = adapter;
        this.checked = checked;
        this.kind = kind;
    }

    @Override
    public void run() {
        PrefsRepository repository = QuranDataProvider.getInstance(adapter.application);
        repository.isTajweedEnabled();
        // The in-memory flag and the stored preference are both updated before listeners are told,
        // so a listener reading either one sees the new value.
        repository.tajweedEnabled.set(checked);
        repository.prefs.putBoolean("tajweedenable", checked);
        repository.notifyListeners(PrefEvent.TAJWEED);
    }
}
