/*
 * Looks up the child views of one track-list row once, when the row is created, and keeps them
 * beside the owning adapter, so binding code can fill the row without searching its view tree
 * again.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldario.arabicbanglaquran.R;

/** A row of the player's track list: type icon, number, name, ayah count; selection and drag in edit mode. */
public final class TrackViewHolder extends ViewHolder {
    public final MultiModeAdapter adapter;
    public final ImageView typeIcon;
    public final TextView numberText;
    public final TextView titleText;
    public final TextView countText;
    public final View selectionView;
    public final View dragHandle;
    public final CheckBox checkBox;

    public TrackViewHolder(MultiModeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Each lookup gives null when the inflated layout has no view with that id, and the field
        // then stays null for the row's whole life.
        this.typeIcon = itemView.findViewById(R.id.type);
        this.numberText = itemView.findViewById(R.id.number);
        this.titleText = itemView.findViewById(R.id.title);
        this.countText = itemView.findViewById(R.id.count);
        this.selectionView = itemView.findViewById(R.id.selection);
        this.dragHandle = itemView.findViewById(R.id.drag);
        this.checkBox = itemView.findViewById(R.id.check);
    }
}
