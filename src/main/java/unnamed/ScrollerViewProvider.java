/*
 * Builds the fast-scroll handle in code: a plain View sized in dp and drawn with the handle
 * drawable.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.taldario.arabicbanglaquran.R;

/**
 * Gives a FastScroller its handle: a small rounded bar.
 */
public class ScrollerViewProvider {
    public View provideHandleView(ViewGroup container) {
        View handle = new View(container.getContext());
        float density = container.getResources().getDisplayMetrics().density;
        // dp are multiplied by density and truncated; at density 2.0 the handle is 12 by 96 px.
        handle.setLayoutParams(new ViewGroup.LayoutParams((int) (6 * density), (int) (48 * density)));
        handle.setBackgroundResource(R.drawable.fastscroll_handle);
        return handle;
    }
}
