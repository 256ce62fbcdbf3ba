package unnamed;

/** Compile-only stand-in for a completer callback; only library cases use it. */
public class CompleterCallback {
    public CompleterCallback(CompleterTag completer, byte kind) {
    }
}
