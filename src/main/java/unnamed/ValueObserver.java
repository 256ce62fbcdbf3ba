/*
 * A LiveData observer typed on Object, so one observer accepts any value.
 */
package unnamed;

import androidx.lifecycle.Observer;

public interface ValueObserver extends Observer<Object> {
}
