package unnamed;

/**
 * The bookmarks tab as its list's selection owner.
 */
public final class SelectionCallback {
    public final Object owner;
    public final byte kind;

    public SelectionCallback(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
