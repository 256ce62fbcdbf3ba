package unnamed;

/** Run by DeferredActionRunnable once the bottom dialog's show animation has ended. */
public interface TaskCallback {
    void onComplete();
}
