/*
 * Adds no behaviour; it passes the ForwardingArgs unchanged to ForwardingBase's constructor.
 */
package unnamed;

public final class ForwardingStream extends ForwardingBase {
    public ForwardingStream(ForwardingArgs forwardingArgs) {
        super(forwardingArgs);
    }
}
