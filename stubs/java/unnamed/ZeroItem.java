// Compile-only stand-in: the legacy favourite entry, read only by the legacy favourites store
// (FavoritesStore mode 1), which nothing in the app creates.
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ZeroItem {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer serializer() {
            throw new UnsupportedOperationException();
        }
    }
}
