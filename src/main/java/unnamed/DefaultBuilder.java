/*
 * Concrete ForwardingBase that only passes its ForwardingArgs to the superclass constructor.
 */
package unnamed;

public final class DefaultBuilder extends ForwardingBase {
    public DefaultBuilder(ForwardingArgs forwardingArgs) {
        super(forwardingArgs);
    }
}
