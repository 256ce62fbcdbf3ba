package unnamed;

/** Compile-only stand-in for a Firebase installations success/failure callback; only library cases use it. */
public interface SuccessFailureCallback {
    void onFailure(Throwable throwable);

    void onValue(Object value);
}
