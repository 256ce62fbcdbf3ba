/*
 * An adapter over a ReciterList that also listens to it. setReciters moves the adapter's kind-2
 * ReciterObserver from the old list to the new one. Any notifyChanged on the list then calls
 * refresh, which redraws every row. A row click copies the checkbox state into its reciter and
 * calls notifyChanged, so all of the list's observers, this adapter included, hear it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.taldario.arabicbanglaquran.R;

/** The reciter chooser: one checkable row a reciter; a tap (de)selects it and tells the list. */
public final class RecitersAdapter extends RecyclerView.Adapter<RecitersAdapter.Holder> {
    public ReciterList reciters;
    public final ReciterObserver observer = new ReciterObserver(this, (byte) 2);

    public final void setReciters(ReciterList reciters) {
        // Detaching from the old list stops its changes from redrawing this adapter.
        if (this.reciters != null) this.reciters.listeners.remove(observer);
        this.reciters = reciters;
        reciters.listeners.addIfAbsent(observer);
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Shows no rows until setReciters has been called.
        return reciters == null ? 0 : reciters.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.player_list_item_reciter, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        Reciter reciter = reciters.get(position);
        CheckBox check = (CheckBox) holder.itemView;
        check.setText(reciter.name);
        check.setChecked(reciter.selected);
        // A new listener on each bind captures this row's reciter. The CheckBox has already
        // toggled itself when onClick runs, so isChecked gives the new state.
        check.setOnClickListener(view -> {
            reciter.selected = check.isChecked();
            reciters.notifyChanged();
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
