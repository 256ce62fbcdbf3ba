package unnamed;

/** Compile-only stand-in for kotlinx.serialization's JsonEncodingException; only library cases use it. */
public class JsonFormatException extends RuntimeException {
    public JsonFormatException(String message, String hint) {
        super(message + "\n" + hint);
    }
}
