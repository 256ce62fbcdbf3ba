package unnamed;

import android.content.DialogInterface;

/**
 * What an alert dialog shows: title, message and the two button actions.
 */
public final class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
}
