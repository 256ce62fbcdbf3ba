/*
 * Holds the views of one surah row so MultiModeAdapter can bind them without searching the row
 * again; the constructor looks each child up by id once.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldario.arabicbanglaquran.R;

/**
 * A surah row (MultiModeAdapter mode 0): number, Meccan/Medinan icon, name, verse count, the
 * current-surah mark and the favourite button.
 */
public final class SurahViewHolder extends ViewHolder {
    /**
     * The adapter this row belongs to, held beside its views.
     */
    public final MultiModeAdapter adapter;
    public final TextView numberText;
    public final ImageView typeIcon;
    public final TextView titleText;
    public final TextView countText;
    public final View currentIndicator;
    public final ImageButton favoriteButton;

    public SurahViewHolder(MultiModeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Each lookup expects the inflated row layout to hold this id; a missing id leaves the
        // field null and binding it then fails.
        this.numberText = itemView.findViewById(R.id.number);
        this.typeIcon = itemView.findViewById(R.id.typeicon);
        this.titleText = itemView.findViewById(R.id.title);
        this.countText = itemView.findViewById(R.id.count);
        this.currentIndicator = itemView.findViewById(R.id.currentindicator);
        this.favoriteButton = itemView.findViewById(R.id.favorite);
    }
}
