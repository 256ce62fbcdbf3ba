package unnamed;

/**
 * What changed in the bookmark collections.
 */
public enum UpdateType {
    COLLECTION_UPDATE
}
