package unnamed;

/**
 * Stand-in for the callback handed to the ads manager with an ad request (kind = the screen asking).
 * No ad is shown, so it is never called back.
 */
public final class AdsAction {
    public final byte kind;

    public AdsAction(byte kind) {
        this.kind = kind;
    }
}
