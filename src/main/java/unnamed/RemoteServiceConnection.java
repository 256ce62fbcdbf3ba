/*
 * Passes the binder, interface name and version straight to BinderProxy4, adding no behavior.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceConnection extends BinderProxy4 {

    public RemoteServiceConnection(IBinder remote, String interfaz, byte version) {
        super(remote, interfaz, version);
    }
}
