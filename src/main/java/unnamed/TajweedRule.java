package unnamed;

/**
 * A tajweed rule of the rules screen: its colouring colour, name and description.
 */
public final class TajweedRule {
    public final int color;
    public final String name;
    public final String description;

    public TajweedRule(int color, String name, String description) {
        this.color = color;
        this.name = name;
        this.description = description;
    }
}
