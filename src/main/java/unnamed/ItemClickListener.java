package unnamed;

import android.view.View;

/**
 * Told when a list row (or one of its buttons, by action code) is clicked. Callers call onItemClick;
 * implementers may override it under any of the other names.
 */
public interface ItemClickListener {
    default void onItemClick(View view, int position, Object item, int action) {
        onItemAction(view, position, item, action);
    }

    default void onItemAction(View view, int position, Object item, int action) {
        onItemClicked(view, position, item, action);
    }

    default void onItemClicked(View view, int position, Object item, int action) {
        updateActionState(view, position, item, action);
    }

    default void updateActionState(View view, int position, Object item, int action) {
    }
}
