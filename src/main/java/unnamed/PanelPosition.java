package unnamed;

/**
 * Edge a QuickPanel hangs from; value is the panelPosition attribute's value for it.
 */
public enum PanelPosition {
    TOP(1), BOTTOM(2);

    public final int value;

    PanelPosition(int value) {
        this.value = value;
    }
}
