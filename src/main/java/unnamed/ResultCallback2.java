package unnamed;

import androidx.lifecycle.Observer;

/**
 * A LiveData observer whose callback its implementers name onResult or accept.
 */
public interface ResultCallback2 extends Observer<Object> {
    @Override
    default void onChanged(Object value) {
        onResult(value);
    }

    default void onResult(Object value) {
        accept(value);
    }

    default void accept(Object value) {
    }
}
