/*
 * Client-side Binder proxy for IOutOfContextTester: runOutOfContextTest writes the name and two
 * interface objects into a parcel obtained from the base class, then sends it as transaction code
 * 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class OutOfContextTesterProxy extends BinderProxy4 implements IOutOfContextTester {
   @Override
   public final void runOutOfContextTest(String name, RemoteObject first, RemoteObject second) {
      Parcel parcel = this.obtainParcel();
      parcel.writeString(name);
      ParcelUtil2.writeInterface(parcel, first);
      ParcelUtil2.writeInterface(parcel, second);
      this.sendTransaction(parcel, 1);
   }

   public OutOfContextTesterProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.client.IOutOfContextTester", (byte) 4);
   }
}
