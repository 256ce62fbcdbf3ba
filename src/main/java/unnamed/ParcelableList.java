/*
 * Parcelable wrapper around an ArrayList, with CREATOR a ParcelCreator in mode 16. writeToParcel
 * opens a header, writes the list as field 1, then closes the header with the position that
 * beginHeader returned, so these three calls must stay in this order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableList extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableList> CREATOR = new ParcelCreator((byte) 16);
    public final ArrayList items;

    public ParcelableList(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelUtil.beginHeader(parcel, 20293);
        ParcelUtil.writeList(parcel, 1, this.items);
        ParcelUtil.endHeader(parcel, header);
    }
}
