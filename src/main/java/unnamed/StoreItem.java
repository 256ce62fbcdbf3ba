package unnamed;

/**
 * An item of the store's second list (assets/store.json); its picture is assets/other/<id>.jpg.
 */
public final class StoreItem {
    public final long id;
    public final String title;
    public final String subtitle;

    public StoreItem(long id, String title, String subtitle) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
    }
}
