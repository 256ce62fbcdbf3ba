package unnamed;

import androidx.lifecycle.Observer;

/**
 * Observer of the main screen's weekly purchase re-check. The verifier has already stored the
 * purchase state by the time a result code arrives, and the main screen shows no status, so the
 * code needs nothing more here.
 */
public final class PendingResultListener implements Observer<Object> {
    @Override
    public void onChanged(Object resultCode) {
    }
}
