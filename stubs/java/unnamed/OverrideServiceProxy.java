package unnamed;

import android.os.IBinder;

/** Compile-only stand-in for a billing library internal; only ServiceConnectionHandler's unreached cases name it. */
public final class OverrideServiceProxy implements OverrideService {
    public final IBinder remote;

    public OverrideServiceProxy(IBinder remote, String descriptor, byte kind) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
