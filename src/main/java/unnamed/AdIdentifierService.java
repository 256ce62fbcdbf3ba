/*
 * Binder interface that reports an enabled flag, an id and a version, and accepts a callback
 * registration and event notifications carrying parcel data.
 */
package unnamed;

import android.os.IInterface;

public interface AdIdentifierService extends IInterface {

	boolean isEnabled();

	String getId();

	String getVersion();

	void register(ParcelData callback);

    void notifyEvent(ParcelData data, int op);
}
