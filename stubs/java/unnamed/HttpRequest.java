package unnamed;

import java.util.Map;

/** Compile-only stand-in for Volley's Request; only library cases use it. */
public class HttpRequest {
    public String url;
    public boolean isPost;
    public TimeoutPolicy timeoutPolicy;

    public Map headers() {
        return null;
    }

    public byte[] body() {
        return null;
    }

    public static class TimeoutPolicy {
        public int timeoutMs;
    }
}
