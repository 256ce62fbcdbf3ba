package unnamed;

import android.webkit.WebView;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/** Compile-only stand-in for androidx.webkit's WebViewProviderFactory and a Ktor client plugin; only library cases use it. */
public interface ProviderSupport {
    WebViewProviderBoundaryInterface createWebView(WebView view);

    StaticsBoundaryInterface getStatics();

    ProfileStoreBoundaryInterface getProfileStore();

    void processEvent(ApiClient client, ClientPlugin plugin);
}
