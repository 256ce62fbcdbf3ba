package unnamed;

/** How a track list reacts to taps: NORMAL plays, EDIT selects and drags, DELETE selects for removal. */
public enum SelectionMode {
    NORMAL,
    EDIT,
    DELETE
}
