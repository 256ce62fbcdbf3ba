/*
 * Adapter callbacks for item moves and for view attach and detach; only onItemMoved must be
 * implemented.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface ListChangeListener {
  void onItemMoved(int fromIndex, int toIndex);

  default void onViewDetached() {
  }

  default void onViewAttached(RecyclerView.ViewHolder holder) {
    holder.getClass();
  }
}
