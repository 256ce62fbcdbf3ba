/*
 * Wraps a LiteMessage by passing it to the MessageHolder constructor.
 */
package unnamed;

public final class GeneratedMessageHolder extends MessageHolder {
    public GeneratedMessageHolder(LiteMessage message) {
        super(message);
    }
}
