/*
 * Empty context set kept as one serializable shared instance. It holds no elements, so lookups
 * find nothing, and removal and folding change nothing. Combining it with another set gives back
 * that other set.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyCoroutineContext implements ContextSet, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final Object fold(Object initial, CoroutineFunction coroutineFunction) {
        return initial;
    }

    @Override
    public final ContextElement get(ContextKey key) {
        // getClass() only makes a null key throw NullPointerException; no element can match.
        key.getClass();
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final ContextSet without(ContextKey key) {
        key.getClass();
        return this;
    }



    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public final ContextSet plus(ContextSet coroutineContext) {
        coroutineContext.getClass();
        return coroutineContext;
    }
}
