package unnamed;

import android.view.View;

/** Compile-only stand-in for an app type that only an unreached case of ClickHandler2 names (nothing builds it). */
public final class CardViewHolder extends ViewHolder {
    public CardViewHolder(View itemView) {
        super(itemView);
    }
}
