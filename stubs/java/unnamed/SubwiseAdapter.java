package unnamed;

import android.view.ViewGroup;

/** Compile-only stand-in for an app type that only an unreached case of ClickHandler2 names (nothing builds it). */
public final class SubwiseAdapter extends ItemAdapterBase {
    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        throw new UnsupportedOperationException();
    }
}
