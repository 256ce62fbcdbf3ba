package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldario.arabicbanglaquran.R;

/**
 * An item row of the store list, in the reciter row's layout: picture, title (the name line) and
 * subtitle (the language line).
 */
public final class StoreItemViewHolder extends ViewHolder {
    public final StoreListAdapter adapter;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;

    public StoreItemViewHolder(StoreListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.imageView = itemView.findViewById(R.id.image);
        this.titleView = itemView.findViewById(R.id.name);
        this.subtitleView = itemView.findViewById(R.id.language);
    }
}
