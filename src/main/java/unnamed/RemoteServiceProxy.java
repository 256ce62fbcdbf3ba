/*
 * Binder proxy that forwards its binder, type string and byte code unchanged to BinderProxy4.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends BinderProxy4 {

    public RemoteServiceProxy(IBinder iBinder, String type, byte b) {
        super(iBinder, type, b);
    }
}
