/*
 * A LiveData observer whose values arrive as plain Objects, so each implementer casts to the type
 * it expects.
 */
package unnamed;

import androidx.lifecycle.Observer;

public interface DataObserver extends Observer<Object> {
}
