package unnamed;

/**
 * A bookmark collection in the "add to collection" sheet: whether it held the verse when the sheet
 * opened, and whether it is checked now.
 */
public final class CollectionSelectionItem {
    public final CollectionItem collection;
    public final boolean initiallySelected;
    public boolean selected;

    public CollectionSelectionItem(CollectionItem collection, boolean initiallySelected, boolean selected) {
        this.collection = collection;
        this.initiallySelected = initiallySelected;
        this.selected = selected;
    }
}
