/*
 * Callback contract that receives an integer event id together with a serializable payload.
 */
package unnamed;

import java.io.Serializable;

public interface EventListener {

    void onEvent(int id, Serializable data);
}
