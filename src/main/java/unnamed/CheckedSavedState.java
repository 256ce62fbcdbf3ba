/*
 * Carries one checked flag through Android view-state saving: writeToParcel writes the superclass
 * state and then one byte, and the parcel constructor must read them back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class CheckedSavedState extends View.BaseSavedState {
    public boolean isChecked;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeByte((byte)(this.isChecked ? 1 : 0));
    }

    public static final Parcelable.Creator<CheckedSavedState> CREATOR = new SavedStateCreator((byte) 2);

    public CheckedSavedState(Parcelable superState) {
        super(superState);
    }

    public CheckedSavedState(Parcel in) {
        super(in);
        this.isChecked = in.readByte() != 0;
    }
}
