/*
 * Abstract Binder subclass implementing RemoteInterface, with a transaction code constant of zero.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderStub extends Binder implements RemoteInterface {
    public static final int TRANSACTION_CODE = 0;

}
