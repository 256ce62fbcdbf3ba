package unnamed;

import android.view.View;
import android.widget.CheckedTextView;

import com.taldario.arabicbanglaquran.R;

/**
 * A row of the search screen's table chooser: one checkable text table.
 */
public final class RuleViewHolder extends ViewHolder {
    public final CheckedTextView checkedView;

    public RuleViewHolder(View itemView) {
        super(itemView);
        this.checkedView = itemView.findViewById(R.id.checked);
    }
}
