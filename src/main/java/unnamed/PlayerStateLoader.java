/*
 * A coroutine body that reads one part of the player state from PlayerStateManager and hands it to
 * handle.complete, with kind choosing the part. invoke builds a fresh copy through create, bound
 * to the given completion, and runs invokeSuspend on it at once. That body never suspends and
 * always returns Unit, so the whole load runs on whichever dispatcher launched it.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Loads a part of the player state off the main thread into handle: kind 1 the last played item
 * (with the playlists loaded first), 3 the playlists, 4 the reciters, 5 the repeat settings.
 */
public final class PlayerStateLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompletionHandle handle;
    public final PlayerStateManager manager;
    /**
     * Kind 2, and any value other than 1, 3 or 4, falls to the default branch, which loads the
     * repeat settings.
     */
    public final byte kind;

    public PlayerStateLoader(CompletionHandle handle, PlayerStateManager manager, Continuation continuation, byte kind) {
        super(2, continuation);
        this.handle = handle;
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before anything is loaded.
        ResultKt.throwOnFailure(result);
        switch (kind) {
            case 1:
                // The returned list is ignored here; the call only has to happen before
                // getLastPlayed.
                manager.getPlaylistsWithTracks();
                handle.complete(manager.getLastPlayed());
                break;
            case 3:
                handle.complete(manager.getPlaylistsWithTracks());
                break;
            case 4:
                handle.complete(manager.getReciters());
                break;
            default:
                handle.complete(manager.getRepeatState());
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies handle, manager and kind into a new instance tied to completion; the value
        // argument is not used.
        return new PlayerStateLoader(handle, manager, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PlayerStateLoader) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
