package unnamed;

import android.view.View;
import android.widget.CheckedTextView;

import com.taldario.arabicbanglaquran.R;

/**
 * A row of the quick settings text page: one text that can be shown or hidden.
 */
public final class TextPrefViewHolder extends ViewHolder {
    public final CheckedTextView checkedView;

    public TextPrefViewHolder(View itemView) {
        super(itemView);
        this.checkedView = itemView.findViewById(R.id.checked);
    }
}
