/*
 * A screen hook called with the preference that changed.
 */
package unnamed;

public interface PrefsListener {
    void notifyChange(PrefEvent event);
}
