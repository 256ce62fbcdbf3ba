package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row holder every app adapter creates; its position is the adapter position it is bound to.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }

    public final int getBoundPosition() {
        return getAdapterPosition();
    }

    public final int getItemPosition() {
        return getAdapterPosition();
    }
}
