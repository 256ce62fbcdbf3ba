/*
 * Static wrappers around platform calls. They create a delegate-last class loader, let an activity
 * show over the lock screen, and turn off a web view's text classifier.
 */
package unnamed;

import android.app.Activity;
import android.view.textclassifier.TextClassifier;
import android.webkit.WebView;

import dalvik.system.DelegateLastClassLoader;

public abstract class CompatUtils {
  public static DelegateLastClassLoader createClassLoader(ClassLoader parent, String dexPath) {
    // A delegate-last loader searches dexPath before asking the parent.
    return new DelegateLastClassLoader(dexPath, parent);
  }

  public static void showWhenLocked(Activity activity) {
    activity.setShowWhenLocked(true);
  }

  public static void disableTextClassifier(WebView webView) {
    webView.setTextClassifier(TextClassifier.NO_OP);
  }

  public static void noOp() {}
}
