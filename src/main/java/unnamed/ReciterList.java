package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/** The reciters in order; notifyChanged tells the observers after a reciter is (de)selected. */
public final class ReciterList extends ArrayList<Reciter> {
    public final CopyOnWriteArrayList<ReciterObserver> listeners = new CopyOnWriteArrayList<>();

    public final void notifyChanged() {
        for (ReciterObserver observer : listeners) observer.onChanged();
    }
}
