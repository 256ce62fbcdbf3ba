package unnamed;

/**
 * Compile-only stand-in for a kotlin internal: a mutable long reference (ChannelPump in PurchaseVerifier.kt); no job reaches it.
 */
public class yq1 {
    public long t;
}
