/*
 * f makes a copy through m with the given continuation and runs o on it at once with Unit. o
 * rethrows a resumed failure, then posts manager.loadContentReciters() to completion and returns
 * Unit without suspending.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Loads the verse player's reciters (PlayerStateManager.loadContentReciters) off the main thread
 * and posts them to the completion handle.
 */
public final class ReciterLoadTask extends d52 implements il0 {
    public final CompletionHandle completion;
    public final PlayerStateManager manager;
    public final byte kind;

    public ReciterLoadTask(CompletionHandle completion, PlayerStateManager manager, Continuation continuation, byte kind) {
        super(2, continuation);
        this.completion = completion;
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        return ((ReciterLoadTask) m((Continuation) continuation, scope)).o(Unit.INSTANCE);
    }

    @Override
    public final Continuation m(Continuation completion, Object value) {
        // Carries completion, manager and kind into the copy; the value argument is unused.
        return new ReciterLoadTask(this.completion, this.manager, completion, this.kind);
    }

    @Override
    public final Object o(Object result) {
        ResultKt.throwOnFailure(result);
        // The list is loaded on the thread that runs o, then given to the handle through
        // postValue.
        completion.postValue(manager.loadContentReciters());
        return Unit.INSTANCE;
    }
}
