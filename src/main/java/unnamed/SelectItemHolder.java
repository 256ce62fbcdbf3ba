/*
 * Caches a playlist row's title, count and checkbox views, found by id once when the row is
 * created, along with the adapter that owns the row.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taldario.arabicbanglaquran.R;

/** A playlist row of the "add to playlist" sheet. */
public final class SelectItemHolder extends ViewHolder {
    public final DownloadListAdapter adapter;
    public final TextView titleView;
    public final TextView countView;
    /**
     * SelectItemClickListener sets this checkbox from PlaylistItem.selected on each tap.
     */
    public final CheckBox checkBox;

    public SelectItemHolder(DownloadListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.titleView = itemView.findViewById(R.id.title);
        this.countView = itemView.findViewById(R.id.count);
        this.checkBox = itemView.findViewById(R.id.check);
    }
}
