package unnamed;

/** What a track list allows: editing, selecting rows, reordering them. */
public enum SelectionFeature {
    EDITABLE,
    SELECTABLE,
    SORTABLE
}
