package unnamed;

/**
 * Thrown for a selection mode no branch handles.
 */
public final class UnknownSelectionException extends RuntimeException {
    public final byte kind;

    public UnknownSelectionException(byte kind) {
        this.kind = kind;
    }
}
