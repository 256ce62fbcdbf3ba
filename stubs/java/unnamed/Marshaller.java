package unnamed;

import android.os.Parcel;

/** Compile-only stand-in for a Google Play services internal; only QuranDatabase's unreached cases name it. */
public final class Marshaller {
    public static void writeBinder(Parcel parcel, Object binder) {
        throw new UnsupportedOperationException();
    }
}
