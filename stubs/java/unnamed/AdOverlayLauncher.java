package unnamed;

import android.content.Context;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

/** Compile-only stand-in for an ads SDK internal; only QuranDatabase's unreached cases name it. */
public final class AdOverlayLauncher {
    public static void show(Context context, AdOverlayInfoParcel parcel, boolean enabled, OverlayOptions options) {
        throw new UnsupportedOperationException();
    }
}
