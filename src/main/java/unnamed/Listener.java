/*
 * Single-method callback that is handed a Result through onChanged.
 */
package unnamed;

public interface Listener {
    void onChanged(Result result);
}
