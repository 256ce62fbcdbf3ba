/*
 * Connects to the Play services app set service. The overrides give the ServiceClient base the
 * interface descriptor, the start action, the binder-to-proxy conversion, a minimum APK version,
 * the feature set and a local-service requirement. All of them return fixed values.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class AppSetClient extends ServiceClient {
  public AppSetClient(
      Context context,
      Looper looper,
      int serviceId,
      ClientConfig clientSettings,
      ConnectionCallback listener,
      ConnectionFailedCallback connectionListener) {
    super(context, looper, serviceId, clientSettings, listener, connectionListener);
  }

  @Override
  public final String getServiceDescriptor() {
    return "com.google.android.gms.appset.internal.IAppSetService";
  }

  @Override
  public final IInterface createServiceInterface(IBinder iBinder) {
    if (iBinder == null) {
      return null;
    }
    // For a binder in the same process, queryLocalInterface returns the local object, which is
    // reused if it is already an AppSetServiceProxy. Otherwise, including the cross-process case
    // where it returns null, a new proxy wraps the raw binder.
    IInterface queryLocalInterface =
        iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
    return queryLocalInterface instanceof AppSetServiceProxy
        ? (AppSetServiceProxy) queryLocalInterface
        : new AppSetServiceProxy(iBinder);
  }

  @Override
  public final String getStartServiceAction() {
    return "com.google.android.gms.appset.service.START";
  }

  @Override
  public final int getMinApkVersion() {
    return 212800000;
  }

  @Override
  public final ApiFeature[] getApiFeatures() {
    return FeatureSets.appSet;
  }

  @Override
  public final boolean requiresLocalService() {
    return true;
  }
}
