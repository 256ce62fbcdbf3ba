package unnamed;

/**
 * Told when a running step is cancelled.
 */
public interface CancelListener {
    void onCancel();
}
