/*
 * BaseHolder subclass adding no behaviour; it only passes the view up.
 */
package unnamed;

public final class ExtendedHolder extends BaseHolder {
    public ExtendedHolder(HolderView view) {
        super(view);
    }
}
