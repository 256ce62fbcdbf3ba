// Compile-only stand-in: kotlinx.serialization's Json decoder, named only by the legacy favourites
// store (FavoritesStore mode 1), which nothing in the app creates.
package unnamed;

public final class ParserWrapper {
    public final Object parse(Object deserializer, String json) {
        throw new UnsupportedOperationException();
    }
}
