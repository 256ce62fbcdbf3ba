/*
 * Client-side binder proxy for a signal generator. It writes the request, the signal config and a
 * fixed int into a parcel, sends transaction code 2, and turns the binder in the reply into a
 * generator interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/** Bridge communication implementation. */
public final class SignalGeneratorProxy extends BinderProxyBase implements SignalGenerator {
    public SignalGeneratorProxy(IBinder paramIBinder, String descriptor, byte type) {
        super(paramIBinder, descriptor, type);
    }

    @Override
    public final SignalGeneratorInterface generateSignals(AdRequestParcel request, AdSignalConfig signalConfig) {
        Parcel parcelObtainAndWriteInterfaceToken = obtainParcel();
        ParcelUtil2.write(parcelObtainAndWriteInterfaceToken, request);
        ParcelUtil2.write(parcelObtainAndWriteInterfaceToken, signalConfig);
        parcelObtainAndWriteInterfaceToken.writeInt(263305000);
        Parcel parcelTransact = transact(parcelObtainAndWriteInterfaceToken, 2);
        IBinder strongBinder = parcelTransact.readStrongBinder();
        // A null binder in the reply makes the method return null.
        SignalGeneratorInterface generator = null;
        if (strongBinder != null) {
            // A binder living in this process hands back its local object, which is used directly.
            // A remote one is wrapped in SignalGeneratorProxyImpl.
            IInterface iInterfaceQueryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGenerator");
            generator = iInterfaceQueryLocalInterface instanceof SignalGeneratorInterface
                    ? (SignalGeneratorInterface) iInterfaceQueryLocalInterface
                    : new SignalGeneratorProxyImpl(strongBinder);
        }
        // The reply parcel is recycled once the binder has been read. The returned object does not
        // use the parcel.
        parcelTransact.recycle();
        return generator;
    }
}
