package unnamed;

/**
 * One of the app themes: id is the value stored as "activetheme2".
 */
public final class ThemeItem {
    public final int id;
    public final String title;
    public boolean selected;

    public ThemeItem(byte id, String title, boolean selected) {
        this.id = id;
        this.title = title;
        this.selected = selected;
    }
}
