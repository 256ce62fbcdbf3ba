/*
 * Callback that receives a result Bundle together with its request key and a second string key.
 */
package unnamed;

import android.os.Bundle;

public interface BundleResultCallback {
  void onResult(String requestKey, Bundle result, String key);
}
