/*
 * Binder interface for a remote service; each call pairs a key or parcel with a callback.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteService extends IInterface {

    void addListener(String type, ServiceCallback callback);

    void remove(String id);

    void query(AppInfoParcel info, ServiceCallback callback);

    void delete(AppInfoParcel info, ServiceCallback callback);

    void update(AppInfoParcel info, ServiceCallback callback);
}
