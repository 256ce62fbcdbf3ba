package unnamed;

import android.view.View;

/** Compile-only stand-in for the row click of DownloadListAdapter kind 0, which nothing builds. */
public class CheckItemClickListener implements View.OnClickListener {
    public CheckItemClickListener(DownloadListAdapter adapter, CheckItemHolder holder, byte kind) {
    }

    @Override
    public void onClick(View view) {
        throw new UnsupportedOperationException();
    }
}
