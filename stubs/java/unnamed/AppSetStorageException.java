package unnamed;

/** Compile-only stand-in for a Google Play services internal; only QuranDatabase's unreached cases name it. */
public final class AppSetStorageException extends RuntimeException {
    public AppSetStorageException(String message) {
        super(message);
    }
}
