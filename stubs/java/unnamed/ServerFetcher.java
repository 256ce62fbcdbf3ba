/*
 * Every method here throws UnsupportedOperationException, including the static helpers and
 * Limiter.acquire, so any call fails at run time, and the public fields carry no behaviour.
 */
package unnamed;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;

/**
 * Compile-only stand-in for a Firebase Remote Config internal (realtime HTTP connection); no job reaches it.
 */
public final class ServerFetcher {
    public HttpURLConnection connection;
    public int state;
    public boolean cancelled;
    public boolean connecting;
    public Limiter limiter;

    public static boolean isRetryable(int code) {
        throw new UnsupportedOperationException();
    }

    public static String readErrorBody(InputStream stream) {
        throw new UnsupportedOperationException();
    }

    public FetchRunner openRedirect(HttpURLConnection connection) {
        throw new UnsupportedOperationException();
    }

    public void closeStreams(InputStream input, InputStream error) {
        throw new UnsupportedOperationException();
    }

    public void saveLastFetch(Date date) {
        throw new UnsupportedOperationException();
    }

    public void finish() {
        throw new UnsupportedOperationException();
    }

    public void fail() {
        throw new UnsupportedOperationException();
    }

    public static final class Limiter {
        public void acquire(int permits, long delay) {
            throw new UnsupportedOperationException();
        }
    }
}
