package unnamed;

import java.util.Map;

/** Compile-only stand-in for an ads JavaScript bridge; only library cases use it. */
public class WebBridge {
    public Channel channel;

    public static class Channel {
        public void send(Map message) {
        }
    }
}
