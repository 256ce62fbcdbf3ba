/*
 * Parcels the base AbsSavedState data followed by one int, the scroll offset, and reads them back
 * through CREATOR in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/**
 * The saved scroll offset of a FlowLayoutManager.
 */
public class SavedState extends AbsSavedState {
    public int scrollOffset;

    public SavedState() {
        // EMPTY_STATE stands for having no superclass state to carry.
        super(AbsSavedState.EMPTY_STATE);
    }

    public SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Read after super, matching the order writeToParcel writes in; changing one order without
        // the other misreads the parcel.
        scrollOffset = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(scrollOffset);
    }

    /**
     * As a ClassLoaderCreator it receives the loader the framework passes, used for the superclass
     * state.
     */
    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel source, ClassLoader loader) {
            return new SavedState(source, loader);
        }

        @Override
        public SavedState createFromParcel(Parcel source) {
            return new SavedState(source, null);
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };
}
