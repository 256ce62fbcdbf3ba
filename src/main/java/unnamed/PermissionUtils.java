/*
 * Both methods return ContextCompat.checkSelfPermission's result for the permission,
 * PERMISSION_GRANTED or PERMISSION_DENIED; they differ only in name.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
