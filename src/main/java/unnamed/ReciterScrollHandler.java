package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.taldario.arabicbanglaquran.content.ContentActivity;

/**
 * Lets the reciter list in the player panel scroll by itself: while a finger is on it, the panel
 * around it does not take the gesture for dragging.
 */
public final class ReciterScrollHandler implements RecyclerView.OnItemTouchListener {
    public final ContentActivity activity;

    public ReciterScrollHandler(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
