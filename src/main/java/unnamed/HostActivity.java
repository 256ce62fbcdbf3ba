package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity that bottom sheets can attach to: they register a back callback with its back dispatcher
 * and a callback in its transition registry, which is told of picture-in-picture changes.
 */
public abstract class HostActivity extends AppCompatActivity {
    public final TransitionRegistry transitionRegistry = new TransitionRegistry();

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        for (ActivityCallback callback : transitionRegistry) {
            callback.onResult(isInPictureInPictureMode);
        }
    }
}
