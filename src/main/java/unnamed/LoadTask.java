/*
 * Reads the store's favourite item and passes it to the completion handle. f builds a fresh task
 * sharing this handle and store through m, then runs that copy's body o with Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Loads the favourites playlist off the main thread and hands it to the completion handle.
 */
public final class LoadTask extends d52 implements il0 {
    public final CompletionHandle handle;
    public final FavoritesStore store;
    public final byte kind;

    public LoadTask(CompletionHandle handle, FavoritesStore store, Continuation continuation, byte kind) {
        super(2, continuation);
        this.handle = handle;
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object f(Object scope, Object continuation) {
        return ((LoadTask) m((Continuation) continuation, scope)).o(Unit.INSTANCE);
    }

    @Override
    public Continuation m(Continuation completion, Object value) {
        return new LoadTask(handle, store, completion, kind);
    }

    @Override
    public Object o(Object result) {
        // A failed incoming result is rethrown before the store is read, so in that case the
        // handle is never completed.
        ResultKt.throwOnFailure(result);
        handle.complete(store.getFavoriteItem());
        return Unit.INSTANCE;
    }
}
