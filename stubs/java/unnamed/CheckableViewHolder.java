package unnamed;

import android.view.View;
import android.widget.CheckedTextView;

/** Compile-only stand-in for an app type that only an unreached case of ClickHandler2 and TypedClickListener names (nothing builds it). */
public final class CheckableViewHolder extends ViewHolder {
    public CheckedTextView checkedView;

    public CheckableViewHolder(View itemView) {
        super(itemView);
    }
}
