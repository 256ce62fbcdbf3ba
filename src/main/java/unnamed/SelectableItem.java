package unnamed;

/**
 * A list entry the user can tick; TaggedHolder kind 14 enables the dialog's action while any entry
 * is selected.
 */
public class SelectableItem {
    public boolean selected;
}
