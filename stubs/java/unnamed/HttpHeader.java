package unnamed;

/** Compile-only stand-in for Volley's Header; only library cases use it. */
public class HttpHeader {
    public HttpHeader(String name, String value) {
    }
}
