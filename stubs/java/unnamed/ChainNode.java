package unnamed;

/**
 * Compile-only stand-in for a firebase-common internal (traced component factory); no job reaches it.
 */
public final class ChainNode {
    public HeaderSource inner;
}
