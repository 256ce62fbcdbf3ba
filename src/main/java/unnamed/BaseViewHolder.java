package unnamed;

import android.view.View;

/**
 * A row that shows one verse; bind gets the verses before and after it too.
 */
public class BaseViewHolder extends ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewHolderParent parent, View itemView) {
        super(itemView);
    }

    public void bind(Track previous, Track track, Track next) {
    }
}
