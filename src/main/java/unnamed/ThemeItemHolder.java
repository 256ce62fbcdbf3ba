/*
 * Caches the label and checkbox of one theme row, found once by id, together with the
 * ThemeOptionsAdapter that owns the row.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.taldario.arabicbanglaquran.R;

/**
 * A row of the settings theme list.
 */
public final class ThemeItemHolder extends BaseViewHolder {
    public final ThemeOptionsAdapter adapter;
    public final TextView label;
    public final CompoundButton checkBox;

    public ThemeItemHolder(ThemeOptionsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // A missing id leaves the field null; a view of another type makes the cast throw.
        this.label = (TextView) view.findViewById(R.id.label);
        this.checkBox = (CompoundButton) view.findViewById(R.id.checkbox);
    }
}
