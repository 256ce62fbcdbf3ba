/*
 * A coroutine body that calls provider.getAudioCategory for reciterId and passes the result to
 * handle.complete. invoke makes a copy bound to the given completion through create and runs
 * invokeSuspend on it immediately. That never suspends and returns Unit, so the disk read happens
 * on the dispatcher that launched it.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Reads a reciter's download state from disk off the main thread into handle. */
public final class PrefetchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompletionHandle handle;
    public final AudioDataProvider provider;
    public final int reciterId;

    public PrefetchTask(CompletionHandle handle, AudioDataProvider provider, int reciterId, Continuation continuation) {
        super(2, continuation);
        this.handle = handle;
        this.provider = provider;
        this.reciterId = reciterId;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure the coroutine was resumed with, before any disk read.
        ResultKt.throwOnFailure(result);
        handle.complete(provider.getAudioCategory(reciterId));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Carries handle, provider and reciterId into the copy; value is unused.
        return new PrefetchTask(handle, provider, reciterId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PrefetchTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
