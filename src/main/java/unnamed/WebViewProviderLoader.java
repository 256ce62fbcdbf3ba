/*
 * Builds the static WebView provider once, at class load. Normally the provider is a
 * DelegateBuilder around a proxied boundary factory interface; otherwise a fallback is used, or
 * the result is null.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewProviderLoader {
  public static final oh2 provider;

  static {
    oh2 factory;
    try {
      InvocationHandler e = AttestationHelper.getProviderHandler();
      factory =
          new DelegateBuilder(
              (WebViewProviderFactoryBoundaryInterface)
                  tj.e(WebViewProviderFactoryBoundaryInterface.class, e),
              (byte) 18);
    } catch (IllegalAccessException
        | InvocationTargetException
        | NoSuchMethodException unexpectedInvocationException) {
      // Reflection failures are reported and leave provider null, so any code reading it must
      // handle null.
      LogHelper.report(unexpectedInvocationException);
      factory = null;
    } catch (ClassNotFoundException classese) {
      // When the boundary class cannot be found, a ServiceRouter of kind 3 is used as the
      // provider.
      factory = new ServiceRouter((byte) 3);
    }
    provider = factory;
  }
}
