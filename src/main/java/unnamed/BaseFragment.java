/*
 * Narrows Fragment's lifecycle to simpler hooks. The framework's three-argument onCreateView drops
 * the saved state and passes down to onCreateView(inflater, container), then to createView. A
 * subclass overriding either one supplies the view. onResume calls the no-argument onCreate.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

/**
 * Base of the app's fragments: the view comes from the two-argument onCreateView (or createView), and
 * onCreate() runs each time the fragment resumes.
 */
public abstract class BaseFragment extends Fragment {
    public boolean called;
    public boolean superCalled;
    public boolean contentType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return createView(inflater, container);
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Returning null means the fragment has no view unless a subclass overrides one of the two
        // methods.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is the no-argument hook, not Fragment.onCreate(Bundle). It runs after
        // super.onResume on every resume, so its work repeats each time the fragment comes back.
        onCreate();
    }

    public void onCreate() {
    }

    public final Context getHostContext() {
        return getContext();
    }

    /**
     * getActivity is null while detached, so this can return null; requireHostActivity throws
     * IllegalStateException instead. Both throw ClassCastException if the host is not a
     * BaseActivity.
     */
    public final BaseActivity getHostActivity() {
        return (BaseActivity) getActivity();
    }

    public final BaseActivity requireHostActivity() {
        return (BaseActivity) requireActivity();
    }

    public final LifecycleOwner getViewOwner() {
        return getViewLifecycleOwner();
    }

    public final void launchIntent(Intent intent) {
        startActivity(intent);
    }
}
