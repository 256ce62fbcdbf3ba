package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/** A line between the reciter rows. */
public final class ReciterListDecoration extends DividerItemDecoration {
    public ReciterListDecoration(Context context) {
        super(context, VERTICAL);
    }
}
