/*
 * A ForwardingBase that only passes its ForwardingArgs to the superclass.
 */
package unnamed;

public final class ConfigWrapper extends ForwardingBase {
    public ConfigWrapper(ForwardingArgs forwardingArgs) {
        super(forwardingArgs);
    }
}
