package unnamed;

/**
 * The favourites tab as its list's item-action owner.
 */
public final class FragmentAction {
    public final Object owner;
    public final byte kind;

    public FragmentAction(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
