/*
 * Serves two uses, chosen by the constructor: drag helpers for a RecyclerView adapter, and Play
 * services checks for a Context. The context field holds the adapter, the Context or a
 * MetadataSource. cachedVersion holds either the maximum drag scroll per frame, with -1 meaning
 * not loaded, or the Play services version code, with 0 meaning not loaded. Each instance method
 * works only on an instance from the matching constructor; otherwise its cast throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taldario.arabicbanglaquran.R;

import java.util.List;
import java.util.WeakHashMap;

public final class PlayServicesMetadata {
    public static final TouchInterpolator dragInterpolator = new TouchInterpolator((byte) 0);
    public static final TouchInterpolator scrollInterpolator = new TouchInterpolator((byte) 1);
    public final Object context;
    public byte cachedStatus = 0;
    public int cachedVersion;

    public PlayServicesMetadata(BaseRecyclerAdapter adapter) {
        this.context = adapter;
        this.cachedVersion = -1;
    }

    public PlayServicesMetadata(Context context) {
        this.cachedStatus = 0;
        this.context = context;
    }

    public PlayServicesMetadata(int status, int version, MetadataSource source) {
        this.cachedStatus = (byte) status;
        this.cachedVersion = version;
        this.context = source;
    }

    // Maps the relative (start/end) direction bits onto absolute (left/right) bits.
    public static int toAbsoluteFlags(int flags, int layoutDirection) {
        // Only the bits in 0x303030 are rewritten, each moved two places right; a nonzero
        // direction first shifts them one place, which swaps each pair. With direction 0, 0x10
        // becomes 0x4 and 0x20 becomes 0x8; with a nonzero direction, 0x10 becomes 0x8 and 0x20
        // becomes 0x4.
        int relative = flags & 0x303030;
        if (relative == 0) {
            return flags;
        }
        int result = flags & (~relative);
        if (layoutDirection != 0) {
            int shifted = relative >> 1;
            result |= ~0x303030 & shifted;
            relative = shifted & 0x303030;
        }
        return result | (relative >> 2);
    }

    // Maps the absolute (left/right) direction bits onto relative (start/end) bits.
    public static int toRelativeFlags(int flags, int layoutDirection) {
        // Mirrors toAbsoluteFlags: with direction 0, 0x4 becomes 0x10 and 0x8 becomes 0x20; with a
        // nonzero direction, 0x4 becomes 0x20 and 0x8 becomes 0x10.
        int absolute = flags & 0xc0c0c;
        if (absolute == 0) {
            return flags;
        }
        int result = flags & (~absolute);
        if (layoutDirection != 0) {
            int shifted = absolute << 1;
            result |= ~0xc0c0c & shifted;
            absolute = shifted & 0xc0c0c;
        }
        return result | (absolute << 2);
    }

    public static void onDrawItem(RecyclerView recyclerView, TouchItemHolder holder, float dx, float dy, boolean active) {
        View itemView = holder.itemView;
        // Lifts the item only while no previous elevation is tagged: it is raised 1 above the
        // highest elevation among the other children, and its own elevation is saved in the tag
        // for clearItemView to restore. Translation is applied on every call.
        if (active && itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            WeakHashMap weakHashMap = ViewCompatState.map;
            Float childElevation = itemView.getElevation();
            int childCount = recyclerView.getChildCount();
            float maxZ = 0.0f;
            for (int i = 0; i < childCount; i++) {
                View view = recyclerView.getChildAt(i);
                if (view != itemView) {
                    WeakHashMap childMap = ViewCompatState.map;
                    float elevation = view.getElevation();
                    if (elevation > maxZ) {
                        maxZ = elevation;
                    }
                }
            }
            itemView.setElevation(maxZ + 1.0f);
            itemView.setTag(R.id.item_touch_helper_previous_elevation, childElevation);
        }
        itemView.setTranslationX(dx);
        itemView.setTranslationY(dy);
    }

    public final void clearItemView(RecyclerView recyclerView, TouchItemHolder holder) {
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) this.context;
        // Calling getClass on either argument throws NullPointerException early if that argument
        // is null.
        recyclerView.getClass();
        holder.getClass();
        View view = holder.itemView;
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float floatValue = (Float) tag;
            WeakHashMap weakHashMap = ViewCompatState.map;
            view.setElevation(floatValue);
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        // Ends the adapter's drag and resets its drag mode to 0 before onItemCleared runs.
        adapter.dragging = false;
        ((ItemViewHolderState) adapter.state.getValue()).dragState.mode = 0;
        adapter.onItemCleared(holder);
    }

    public final int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int outOfBounds, long elapsedMillis) {
        // The per-frame limit is read from resources only once and then kept in cachedVersion.
        int maxScroll = this.cachedVersion;
        if (maxScroll == -1) {
            maxScroll = recyclerView.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
            this.cachedVersion = maxScroll;
        }
        int abs = Math.abs(outOfBounds);
        float timeRatio = 1.0f;
        // The out-of-bounds distance is divided by viewSize and capped at 1, so 50 of 100 pixels
        // gives 0.5. The eased value times the signed limit sets the direction and size of the
        // scroll.
        float min = Math.min(1.0f, (abs * 1.0f) / viewSize);
        int interpolation = (int) (scrollInterpolator.getInterpolation(min) * (((int) Math.signum(outOfBounds)) * maxScroll));
        // Time ramps up over 2000 ms: 1000 ms gives 0.5, and any longer time stays at 1.
        if (elapsedMillis <= 2000) {
            timeRatio = ((float) elapsedMillis) / 2000;
        }
        int scroll = (int) (dragInterpolator.getInterpolation(timeRatio) * interpolation);
        // A result of 0 becomes 1 for a positive overflow and -1 otherwise, so this method never
        // returns 0.
        return scroll == 0 ? outOfBounds > 0 ? 1 : -1 : scroll;
    }

    public final synchronized int resolveIidPackageType() {
        byte status = this.cachedStatus;
        if (status != 0) {
            return status;
        }
        Context context = (Context) this.context;
        PackageManager packageManager = context.getPackageManager();
        // -1 is PackageManager.PERMISSION_DENIED. This case returns 0 without caching it, so a
        // later call checks again.
        if (ConnectionHelper.from(context).context.getPackageManager().checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms") == -1) {
            Log.e("Metadata", "Google Play services missing or without correct permission.");
            return 0;
        }
        Intent intent = new Intent("com.google.iid.TOKEN_REQUEST");
        intent.setPackage("com.google.android.gms");
        List<ResolveInfo> queryBroadcastReceivers = packageManager.queryBroadcastReceivers(intent, 0);
        // Whether or not a TOKEN_REQUEST receiver is found, status 2 is cached and returned; an
        // empty result only adds a warning to the log.
        if (queryBroadcastReceivers != null && !queryBroadcastReceivers.isEmpty()) {
            this.cachedStatus = (byte) 2;
            return 2;
        }
        Log.w("Metadata", "Failed to resolve IID implementation package, falling back");
        this.cachedStatus = (byte) 2;
        return 2;
    }

    public final synchronized int getPlayServicesVersion() {
        // 0 means the version is not yet known. If the package is missing, the exception is
        // logged, 0 stays cached, and the next call tries again.
        if (this.cachedVersion == 0) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = ConnectionHelper.from((Context) this.context).getPackageInfo("com.google.android.gms", 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("Metadata", "Failed to find package ".concat(e.toString()));
            }
            if (packageInfo != null) {
                this.cachedVersion = packageInfo.versionCode;
            }
        }
        return this.cachedVersion;
    }
}
