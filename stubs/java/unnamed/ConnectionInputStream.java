package unnamed;

import java.io.FilterInputStream;
import java.net.HttpURLConnection;

/** Compile-only stand-in for Volley's UrlConnectionInputStream; only library cases use it. */
public class ConnectionInputStream extends FilterInputStream {
    public ConnectionInputStream(HttpURLConnection connection) {
        super(null);
    }
}
