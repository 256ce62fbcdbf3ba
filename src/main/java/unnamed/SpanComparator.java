package unnamed;

import java.util.Comparator;

/**
 * Orders tajweed spans by start, the longer first at the same start, so that a span laid later
 * (a shorter, inner one) stays visible.
 */
public final class SpanComparator implements Comparator<SpanRange> {
    public final byte kind;

    public SpanComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(SpanRange first, SpanRange second) {
        return first.start != second.start ? Integer.compare(first.start, second.start) : Integer.compare(second.end, first.end);
    }
}
