package unnamed;

/** Compile-only stand-in for androidx.core's ScrollFeedbackProvider; only library cases use it. */
public interface ScrollFeedback {
    void onScrollProgress(int deviceId, int scrollX, int axis, int scrollY);

    void onScrollLimit(int deviceId, int scrollX, int axis, boolean isStart);
}
