package unnamed;

/**
 * Compile-only stand-in for a ktor internal: the writer scope (ChannelPump in PurchaseVerifier.kt); no job reaches it.
 */
public class kk2 {
    public wc3 t;
}
