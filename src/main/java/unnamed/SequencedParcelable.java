/*
 * Stores five values and writes them to a Parcel as numbered fields 1 to 5. Each fixed-size value
 * follows a header giving its field number and byte size. Reading back goes through the shared
 * CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SequencedParcelable extends SafeParcelable {
    public static final Parcelable.Creator<SequencedParcelable> CREATOR = new ParcelCreatorImpl((byte) 29);
    public final int version;
    public final String name;
    public final long timestamp;
    public final int flags;
    public final boolean enabled;

    /**
     * The constructor takes flags and timestamp before name, unlike the field order, so positional
     * callers must match this order.
     */
    public SequencedParcelable(int version, int flags, long timestamp, String name, boolean enabled) {
        this.version = version;
        this.name = name;
        this.timestamp = timestamp;
        this.flags = flags;
        this.enabled = enabled;

    }

    @Override
    public final void writeToParcel(Parcel parcel, int arg) {
        // The value returned here is passed to finishObject to close the object.
        int ok = ParcelUtil.beginObject(parcel, 20293);
        ParcelUtil.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        ParcelUtil.writeString(parcel, 2, name);
        ParcelUtil.writeHeader(parcel,3,8);
        parcel.writeLong(timestamp);
        ParcelUtil.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.flags);
        ParcelUtil.writeHeader(parcel,5,4);
        // The boolean goes out as a 4-byte int, 1 or 0.
        parcel.writeInt(enabled ? 1 : 0);
        ParcelUtil.finishObject(parcel, ok);
    }
}
