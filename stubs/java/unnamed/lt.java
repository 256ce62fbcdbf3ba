package unnamed;

/**
 * Compile-only stand-in for a ktor internal: the write target (ChannelPump in PurchaseVerifier.kt); no job reaches it.
 */
public class lt {
}
