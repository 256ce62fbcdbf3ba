/*
 * Callable that, on each call, wraps source.primary for kind 0, or source.fallback for any other
 * kind, in a new ValueWrapper.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Wraps one of the values of a {@link ValueSource}, chosen by {@code kind}.
 */
public final class ValueCallable implements Callable {
    public final byte kind;
    public final ValueSource source;

    public ValueCallable(ValueSource source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        final byte kind = this.kind;
        ValueSource source = this.source;
        ValueWrapper value;
        switch (kind) {
            case 0:
                // The field is read when call runs, not when the callable is built, so later
                // changes to source are picked up.
                value = new ValueWrapper(source.primary);
                break;
            default:
                value = new ValueWrapper(source.fallback);
        }
        return value;
    }
}
