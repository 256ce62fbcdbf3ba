package unnamed;

/**
 * Compile-only stand-in for a ktor internal: the scope channel (ChannelPump in PurchaseVerifier.kt); no job reaches it.
 */
public class wc3 {
    public static void o(wc3 channel, vf1 task) {
        throw new UnsupportedOperationException();
    }

    public void c() {
        throw new UnsupportedOperationException();
    }
}
