/*
 * Binds a track to a list row by setting a label whose text depends on the byte view type fixed at
 * construction.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.taldario.arabicbanglaquran.R;

/**
 * ViewHolder whose label text depends on the view type.
 */
public final class PageViewHolder extends BaseViewHolder {
    
    public final byte viewType;
    public final TextView label;

    PageViewHolder(ViewHolderParent parent, View itemView, byte viewType) {
        super(parent, itemView);
        this.viewType = viewType;
        label = (TextView) itemView.findViewById(R.id.label);
    }

    @Override
    public void bind(Track previousTrack, Track track, Track nextTrack) {
        byte currentViewType = viewType;
        TextView localLabel = label;
        // Fails with NullPointerException on a null track before the base bind or any label change
        // runs.
        track.getClass();

        switch (currentViewType) {
            // Type 0 shows both values: the formatted first value, a comma, the fixed prefix, then
            // the formatted second value.
            case 0:
                super.bind(previousTrack, track, nextTrack);
                localLabel.setText(
                        "" + NumberFormatter.format(track.firstValue)
                                + ", \u09aa\u09c3\u09b7\u09cd\u09a0\u09be\u0983 "
                                + NumberFormatter.format(track.secondValue)
                );

                return;
            // Type 1 shows only the fixed prefix followed by the formatted second value.
            case 1:
                super.bind(previousTrack, track, nextTrack);
                localLabel.setText("\u09aa\u09c3\u09b7\u09cd\u09a0\u09be\u0983 ".concat(NumberFormatter.format(track.secondValue)));
                return;
            // Any type other than 0 or 1 shows only the formatted first value.
            default:
                super.bind(previousTrack, track, nextTrack);
                localLabel.setText("".concat(NumberFormatter.format(track.firstValue)));
                return;
        }
    }
}
