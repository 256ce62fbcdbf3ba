package unnamed;

import android.os.RemoteException;

/** Compile-only stand-in for an ads SDK internal; only QuranDatabase's unreached cases name it. */
public final class AdListenerProxy {
    public void onAdFailedToLoad(int code) throws RemoteException {
    }

    public void onAdFailedToLoadWithError(Object error) throws RemoteException {
    }
}
