/*
 * A Binder client proxy in which each method obtains a Parcel from Y0, writes its arguments in a
 * fixed order and sends them through k1 with a transaction code. The codes are delete 4, query 5,
 * update 6, addListener 7 and remove 9. The write order and code of each call must match what the
 * receiving side reads.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ContentServiceProxy extends BinderProxy4 implements RemoteService {

    public ContentServiceProxy(IBinder binder, String descriptor, byte b) {
        super(binder, descriptor, b);
    }

    @Override
    public final void addListener(String str, ow3 callback) {
        Parcel data = Y0();
        data.writeString(str);
        // The string is written before the callback, and the remote side reads them in that same
        // order.
        ParcelUtil2.e(data, callback);
        k1(data, 7);
    }

    @Override
    public final void query(AppInfoParcel request, ow3 callback) {
        Parcel data = Y0();
        ParcelUtil2.c(data, request);
        ParcelUtil2.e(data, callback);
        k1(data, 5);
    }

    @Override
    public final void update(AppInfoParcel request, ow3 callback) {
        Parcel data = Y0();
        ParcelUtil2.c(data, request);
        ParcelUtil2.e(data, callback);
        k1(data, 6);
    }

    @Override
    public final void delete(AppInfoParcel request, ow3 callback) {
        Parcel data = Y0();
        ParcelUtil2.c(data, request);
        ParcelUtil2.e(data, callback);
        k1(data, 4);
    }

    @Override
    public final void remove(String str) {
        Parcel data = Y0();
        data.writeString(str);
        k1(data, 9);
    }
}
