/*
 * Supplies ev2 arrays; the per-URI variant ignores its URI and map by default and delegates to
 * createExtractors.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public interface ExtractorProvider {

    ev2[] createExtractors();

    default ev2[] createExtractorsFor(Uri uri, Map map) {
        return createExtractors();
    }
}
