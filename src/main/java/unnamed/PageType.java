package unnamed;

/**
 * Pages of the quick settings pager: the texts shown, display options, other options.
 */
public enum PageType {
    TEXT, DISPLAY, OTHERS
}
