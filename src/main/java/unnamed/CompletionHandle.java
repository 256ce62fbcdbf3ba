package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * The LiveData a background job hands its result to: post, resume and complete may be called from any
 * thread, setResult only on the main thread; start and onComplete observe it.
 */
public class CompletionHandle extends MutableLiveData<Object> {
    public final void post(Object value) {
        postValue(value);
    }

    public final void resume(Object value) {
        postValue(value);
    }

    public final void complete(Object value) {
        postValue(value);
    }

    public final void setResult(Object value) {
        setValue(value);
    }

    public final void start(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }

    public final void onComplete(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }
}
