package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Compile-only stand-in for an ads configuration parcel; only library cases use it. */
public class AdConfig implements Parcelable {
    public Object options;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
