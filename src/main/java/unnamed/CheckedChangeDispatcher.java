/*
 * Keeps a single theme selected in the quick-preferences list. The listener belongs to one row
 * holder and, when that row is checked, marks the matching ThemeItem in the adapter's shared list
 * as selected and every other one as not. It then asks QuranDataProvider to save the theme.
 */
package unnamed;

import android.widget.CompoundButton;

/**
 * A theme choice of the quick preferences: checking it makes that theme the active one.
 */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final ThemeOptionsAdapter adapter;
    public final ChoiceViewHolder holder;
    public final byte kind;

    public CheckedChangeDispatcher(ThemeOptionsAdapter adapter, ChoiceViewHolder holder, byte kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int position = holder.getBoundPosition();
        // Unchecking does nothing, and neither does a negative position, which means the holder
        // has no current row.
        if (!isChecked || position < 0) {
            return;
        }
        int chosen = ((ThemeItem) adapter.items.get(position)).id;
        // The comparison is by id, so with unique ids exactly one item stays selected. saveTheme
        // runs only after all flags are updated.
        for (Object item : adapter.items) {
            ((ThemeItem) item).selected = ((ThemeItem) item).id == chosen;
        }
        QuranDataProvider.getInstance(adapter.application).saveTheme();
    }
}
