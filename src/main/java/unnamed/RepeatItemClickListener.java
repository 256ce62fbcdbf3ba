package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The verse-repeat dropdown: row n (row 0 is the empty choice) sets the repeat count to n.
 */
public final class RepeatItemClickListener implements AdapterView.OnItemClickListener {
    public final AtomicInteger repeat;
    public final byte kind;

    public RepeatItemClickListener(AtomicInteger repeat, byte kind) {
        this.repeat = repeat;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        repeat.set(position);
    }
}
