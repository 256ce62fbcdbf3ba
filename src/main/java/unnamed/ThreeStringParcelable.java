/*
 * Parcelable holding three strings, written as fields 1 to 3 inside one header block. Its CREATOR
 * is a ThreeStringCreator made when the class loads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ThreeStringParcelable extends ParcelableBase {
	public static final Parcelable.Creator<ThreeStringParcelable> CREATOR;
	public final String first;
	public final String second;
	public final String third;

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		int header = ParcelUtil.beginHeader(out, 20293);
		ParcelUtil.writeString(out, 1, this.first);
		ParcelUtil.writeString(out, 2, this.second);
		ParcelUtil.writeString(out, 3, this.third);
		// finishHeader closes the block that beginHeader opened, so every field write must stay
		// between the two calls.
		ParcelUtil.finishHeader(out, header);
	}

	public ThreeStringParcelable(String first, String second, String third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}

	static {
		ThreeStringCreator creator = new ThreeStringCreator((byte)16);
		CREATOR = creator;
	}
}
