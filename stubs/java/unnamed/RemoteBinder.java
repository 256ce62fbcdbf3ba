package unnamed;

import android.os.Parcel;

/** Compile-only stand-in for a Google Play services internal; only QuranDatabase's unreached cases name it. */
public class RemoteBinder {
    public Parcel obtainData() {
        throw new UnsupportedOperationException();
    }

    public void transact(Parcel data, int code) {
        throw new UnsupportedOperationException();
    }
}
