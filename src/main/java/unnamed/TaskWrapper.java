/*
 * Passes its ForwardingArgs straight to ForwardingBase, adding nothing.
 */
package unnamed;

public final class TaskWrapper extends ForwardingBase {
    public TaskWrapper(ForwardingArgs args) {
        super(args);
    }
}
