package unnamed;

import android.os.Parcelable;

/** Compile-only stand-in for gms AbstractSafeParcelable; only library cases use it. */
public abstract class SafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
