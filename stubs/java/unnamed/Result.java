package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

/**
 * Stand-in for the Google Play services Task: completes once with a value or an error. Entries of
 * listenerQueue get the task when it completes; completion listeners (AdsChecker, the
 * OnCompleteListener) run on the main looper, or on the executor they were added with.
 */
public class Result {
    public final Queue<Listener> listenerQueue = new ConcurrentLinkedQueue<>();
    private boolean complete;
    private Object value;
    private Exception error;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && error == null;
    }

    public synchronized Object getValue() {
        return value;
    }

    public synchronized Exception getError() {
        return error;
    }

    public void setResult(Object value) {
        synchronized (this) {
            this.value = value;
            complete = true;
        }
        flushIfComplete();
    }

    public void setError(Exception error) {
        synchronized (this) {
            this.error = error;
            complete = true;
        }
        flushIfComplete();
    }

    public void flushIfComplete() {
        if (!isComplete()) {
            return;
        }
        Listener listener;
        while ((listener = listenerQueue.poll()) != null) {
            listener.onChanged(this);
        }
    }

    public Result addOnCompleteListener(Executor executor, AdsChecker listener) {
        listenerQueue.add(task -> executor.execute(() -> listener.showAdsIfEligible(task)));
        flushIfComplete();
        return this;
    }

    public Result addOnCompleteListener(AdsChecker listener) {
        Handler main = new Handler(Looper.getMainLooper());
        return addOnCompleteListener(main::post, listener);
    }

    public Result addListener(AdsChecker listener) {
        return addOnCompleteListener(listener);
    }

    public Result addCompletionListener(AdsChecker listener) {
        return addOnCompleteListener(listener);
    }
}
