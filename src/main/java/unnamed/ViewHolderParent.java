package unnamed;

/**
 * The adapter a verse row holder belongs to.
 */
public interface ViewHolderParent {
}
