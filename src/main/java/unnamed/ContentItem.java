package unnamed;

/**
 * A juz (para) of the reader's juz list: its number and title.
 */
public final class ContentItem {
    public final int id;
    public final String title;

    public ContentItem(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
