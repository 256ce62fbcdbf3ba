package unnamed;

/**
 * A segment of a buffer.
 */
public final class Segment {
    /** The size of a segment's byte array. */
    static final int SIZE = 8192;

    public final byte[] data;

    /** The next byte of application data to read in this segment. */
    public int pos;

    /** The first byte of available data ready to be written to. */
    public int limit;

    /** True if other segments or byte strings use the same byte array. */
    public boolean shared;

    /** True if this segment owns the byte array and can append to it, extending `limit`. */
    public final boolean owner;

    /** Next segment in a linked or circularly-linked list. */
    public Segment next;

    /** Previous segment in a circularly-linked list. */
    public Segment prev;

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        if (data == null) throw new NullPointerException("data == null");
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    public Segment() {
        this.data = new byte[SIZE];
        this.owner = true;
        this.shared = false;
    }

    /** Unlinks this segment and returns the next one, or null if this was the only segment. */
    public Segment pop() {
        Segment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }

    /** Appends `segment` after this segment in the circularly-linked list. */
    public void push(Segment segment) {
        if (segment == null) throw new NullPointerException("segment == null");
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
    }

    /** Marks this segment as shared and returns a new segment over the same bytes. */
    public Segment sharedCopy() {
        shared = true;
        return new Segment(data, pos, limit, true, false);
    }

    /** Moves `byteCount` bytes from this segment to `sink`. */
    public void writeTo(Segment sink, int byteCount) {
        if (sink == null) throw new NullPointerException("sink == null");
        if (!sink.owner) {
            ErrorReporter.report("only owner can write");
            return;
        }
        if (sink.limit + byteCount > SIZE) {
            // We can't fit byteCount bytes at the sink's current position. Shift sink first.
            if (sink.shared) {
                Errors.fail();
                return;
            }
            if (sink.limit + byteCount - sink.pos > SIZE) {
                Errors.fail();
                return;
            }
            ArrayUtils.copyInto(0, sink.pos, sink.limit, sink.data, sink.data);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }

        ArrayUtils.copyInto(sink.limit, pos, pos + byteCount, data, sink.data);

        sink.limit += byteCount;
        pos += byteCount;
    }
}
