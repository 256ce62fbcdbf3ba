/*
 * Reduces a SceneStatus to a kind code and a range. Done takes precedence over reset, and reset
 * over empty, giving kinds 3, 2 and 0 with zero ranges. Otherwise kind 1 carries the status's
 * start and end.
 */
package unnamed;

public final class SceneState {
    public final byte kind;
    public final int start;
    public final int end;

    public SceneState(int kind, int start, int end) {
        this.kind = (byte) kind;
        this.start = start;
        this.end = end;
    }

    public static SceneState fromState(SceneStatus state) {
        if (state.done) {
            return new SceneState(3, 0, 0);
        }

        if (state.reset) {
            return new SceneState(2, 0, 0);
        }

        if (state.empty) {
            return new SceneState(0, 0, 0);
        }

        return new SceneState(1, state.start, state.end);
    }

    /**
     * Only kind 3, which comes from a done status, is terminal.
     */
    public final boolean isTerminal() {
        return kind == 3;
    }
}
