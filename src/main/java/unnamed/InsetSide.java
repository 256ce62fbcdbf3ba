package unnamed;

/**
 * The system inset an InsetBackgroundView takes its size from (attribute insetSide, by ordinal).
 */
public enum InsetSide {
    TOP,
    LEFT,
    BOTTOM,
    RIGHT,
    NAVIGATION
}
