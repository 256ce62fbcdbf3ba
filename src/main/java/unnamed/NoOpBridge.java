/*
 * A BridgeBase subclass that adds no members of its own.
 */
package unnamed;

public final class NoOpBridge extends BridgeBase {
}
