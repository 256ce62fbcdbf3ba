/*
 * A Binder interface with five calls: deliver a permissions result, register a callback,
 * unregister all callbacks, attach a listener, and handle an Intent.
 */
package unnamed;

import android.content.Intent;
import android.os.IInterface;

public interface ServiceCallback extends IInterface {

    void onPermissionsResult(String[] permissions, int[] results, hv0 callback);

    void registerCallback(hv0 callback);

    void unregisterAll();

    void attachListener(hv0 callback, ThreeStringParcelable listener);

    void handleIntent(Intent intent);
}
