/*
 * Writes the toggle's checked state into the shared PlayerStateManager's shouldRefresh flag on
 * every change; the activity is kept only to reach the Application.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;
import com.taldario.arabicbanglaquran.content.ContentActivity;

/**
 * The reading player's auto-scroll toggle: the checked state is the auto-scroll setting.
 */
public final class ScrollToggleListener implements MaterialButton.OnCheckedChangeListener {
    public final ContentActivity activity;

    public ScrollToggleListener(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(MaterialButton button, boolean isChecked) {
        // The manager is looked up through its holder on each change, so the listener keeps no
        // reference to it.
        PlayerStateManager.instanceHolder.getInstance(activity.getApplication()).shouldRefresh.set(isChecked);
    }
}
