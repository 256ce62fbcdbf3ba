/*
 * Thin MessageHolder subclass that passes its WrappedMessage straight to the parent constructor.
 */
package unnamed;

public final class ExtensionWrapper extends MessageHolder {
    public ExtensionWrapper(WrappedMessage object) {
        super(object);
    }
}
