package unnamed;

/**
 * Compile-only stand-in for a Firebase Remote Config internal (realtime error); no job reaches it.
 */
public final class ErrorInfo {
    public ErrorInfo(String message, int code, int kind) {
        throw new UnsupportedOperationException();
    }
}
