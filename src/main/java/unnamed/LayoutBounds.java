/*
 * Parcelable bundle of layout values written to a Parcel field by field: four edges, padding, a
 * label, gravity, color, radius, four margins and a visibility flag.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LayoutBounds implements Parcelable {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int padding;
    public String label;
    public int gravity;
    public int color;
    public int radius;
    public int marginStart;
    public int marginEnd;
    public int marginTop;
    public int marginBottom;
    public boolean visible;

    /**
     * The platform rebuilds instances from a Parcel through CREATOR, so its reader must consume
     * fields in exactly the order writeToParcel writes them.
     */
    public static final Creator<LayoutBounds> CREATOR = new ParcelCreatorImpl((byte) 5);

    public final int describeContents() {
        return 0;
    }

    /**
     * Writes thirteen ints and one string in a fixed order, with visible stored as 1 or 0. A null
     * label throws NullPointerException at label.toString().
     */
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.left);
        parcel.writeInt(this.top);
        parcel.writeInt(this.right);
        parcel.writeInt(this.bottom);
        parcel.writeInt(this.padding);
        parcel.writeString(this.label.toString());
        parcel.writeInt(this.gravity);
        parcel.writeInt(this.color);
        parcel.writeInt(this.radius);
        parcel.writeInt(this.marginStart);
        parcel.writeInt(this.marginEnd);
        parcel.writeInt(this.marginTop);
        parcel.writeInt(this.marginBottom);
        parcel.writeInt(this.visible ? 1 : 0);
    }
}
