/*
 * Holds app, package and ad request data in public fields and writes them to a Parcel as a
 * tagged-field layout. The constructor only stores its arguments. writeToParcel emits each field
 * under its own numeric id, between a begin call and a finish call on ParcelUtil. The matching
 * CREATOR handles the reading side.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class AppInfoParcel extends SafeParcelable {
    public final Bundle extras;

    public final AdResponse adResponse;

    public final ApplicationInfo applicationInfo;

    public final String packageName;

    public final ArrayList itemIds;

    public final PackageInfo packageInfo;

    public final String versionName;

    public final String adUnitId;

    public AdConfig adConfig;

    public String appId;

    public String requestId;

    public final boolean isTestMode;

    public final boolean isFirstLaunch;

    public final Bundle metadata;

    public static final Parcelable.Creator<AppInfoParcel> CREATOR = new AppInfoParcelCreator((byte) 4);

    /**
     * Arguments map by position, not by name: applicationInfoString becomes packageName,
     * packageInfoString becomes versionName, string becomes adUnitId and string2 becomes appId,
     * while requestId is left null.
     */
    public AppInfoParcel(Bundle extras, AdResponse adResponse, ApplicationInfo applicationInfo, String applicationInfoString, ArrayList arrayList, PackageInfo packageInfo, String packageInfoString, String string, AdConfig adConfig, String string2, boolean isTestMode, boolean isFirstLaunch, Bundle metadata) {
        this.extras = extras;
        this.adResponse = adResponse;
        this.packageName = applicationInfoString;
        this.applicationInfo = applicationInfo;
        this.itemIds = arrayList;
        this.packageInfo = packageInfo;
        this.versionName = packageInfoString;
        this.adUnitId = string;
        this.adConfig = adConfig;
        this.appId = string2;
        this.isTestMode = isTestMode;
        this.isFirstLaunch = isFirstLaunch;
        this.metadata = metadata;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The position returned here must be passed to finishObjectHeader at the end, so every
        // field write has to sit between these two calls.
        int pos = ParcelUtil.beginObjectHeader(dest, 20293);
        ParcelUtil.writeBundle(dest, 1, this.extras);
        ParcelUtil.writeParcelable(dest, 2, this.adResponse, flags);
        ParcelUtil.writeParcelable(dest, 3, this.applicationInfo, flags);
        ParcelUtil.writeString(dest, 4, this.packageName);
        ParcelUtil.writeList(dest, 5, this.itemIds);
        ParcelUtil.writeParcelable(dest, 6, this.packageInfo, flags);
        ParcelUtil.writeString(dest, 7, this.versionName);
        // No field is written under id 8; every id here must match what CREATOR expects when it
        // reads the parcel.
        ParcelUtil.writeString(dest, 9, this.adUnitId);
        ParcelUtil.writeParcelable(dest, 10, this.adConfig, flags);
        ParcelUtil.writeString(dest, 11, this.appId);
        // Booleans have no helper here, so a field header of size 4 is written by hand, followed
        // by the int 1 for true or 0 for false.
        ParcelUtil.writeFieldHeader(dest, 12, 4);
        dest.writeInt(this.isTestMode ? 1 : 0);
        ParcelUtil.writeFieldHeader(dest, 13, 4);
        dest.writeInt(this.isFirstLaunch ? 1 : 0);
        ParcelUtil.writeBundle(dest, 14, this.metadata);
        ParcelUtil.finishObjectHeader(dest, pos);
    }
}
