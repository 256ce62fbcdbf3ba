package unnamed;

import java.io.InputStream;
import java.util.List;

/** Compile-only stand-in for Volley's HttpResponse; only library cases use it. */
public class HttpResponse {
    public HttpResponse(int statusCode, List headers, int contentLength, InputStream content) {
    }
}
