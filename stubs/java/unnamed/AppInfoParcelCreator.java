package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Compile-only stand-in for the generated SafeParcelable creator; only library cases use it. */
public class AppInfoParcelCreator implements Parcelable.Creator<AppInfoParcel> {
    public AppInfoParcelCreator(byte kind) {
    }

    @Override
    public AppInfoParcel createFromParcel(Parcel source) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AppInfoParcel[] newArray(int size) {
        return new AppInfoParcel[size];
    }
}
