package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

/** Compile-only stand-in for the row holder of DownloadListAdapter kind 0, which nothing builds. */
public class CheckItemHolder extends ViewHolder {
    public DownloadListAdapter adapter;
    public TextView titleView;
    public TextView countView;
    public CheckBox checkBox;

    public CheckItemHolder(DownloadListAdapter adapter, View itemView) {
        super(itemView);
    }
}
