// Compile-only stand-in: kotlinx.serialization's Json builder, named only by the legacy favourites
// store (FavoritesStore mode 1), which nothing in the app creates.
package unnamed;

public final class JsonFactory {
    public static Object create(Object builderAction) {
        throw new UnsupportedOperationException();
    }
}
