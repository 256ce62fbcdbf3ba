package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drag handle of a track row: touching it starts dragging the row.
 */
public final class TouchHandler implements View.OnTouchListener {
    public final MultiModeAdapter adapter;
    public final ViewHolder holder;

    public TouchHandler(MultiModeAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            adapter.startDrag(holder);
        }
        return false;
    }
}
