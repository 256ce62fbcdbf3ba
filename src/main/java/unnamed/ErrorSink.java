package unnamed;

/**
 * A no-op sink a library is handed for errors it reports (kind 7: the billing client's; kind 12: a
 * serialization schema's).
 */
public final class ErrorSink {
    public final byte kind;

    public ErrorSink(byte kind) {
        this.kind = kind;
    }
}
