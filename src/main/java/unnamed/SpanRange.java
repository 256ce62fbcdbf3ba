package unnamed;

/**
 * A coloured span [start, end) of a tajweed rule type (1..9, see MiscUtils.buildColoredSpan).
 */
public final class SpanRange {
    public final int type;
    public final int start;
    public final int end;

    public SpanRange(int type, int start, int end) {
        this.type = type;
        this.start = start;
        this.end = end;
    }
}
