/*
 * A coroutine body that posts provider.getTextPrefItems() to the completion handle and finishes
 * with Unit. f builds a fresh copy through m and resumes it with Unit; m carries the handle,
 * provider and kind over to the new continuation; o does the work.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Reads the texts of assets/texts.json with their saved shown/hidden choice off the main thread
 * and posts them to the completion handle.
 */
public final class TextPrefLoadTask extends d52 implements il0 {
    public final CompletionHandle completion;
    public final QuranDataProvider provider;
    public final byte kind;

    public TextPrefLoadTask(CompletionHandle completion, QuranDataProvider provider, Continuation continuation, byte kind) {
        super(2, continuation);
        this.completion = completion;
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        return ((TextPrefLoadTask) m((Continuation) continuation, scope)).o(Unit.INSTANCE);
    }

    @Override
    public final Continuation m(Continuation completion, Object value) {
        return new TextPrefLoadTask(this.completion, this.provider, completion, this.kind);
    }

    @Override
    public final Object o(Object result) {
        // A failed result is rethrown here, so nothing is posted when the coroutine resumes with
        // an error.
        ResultKt.throwOnFailure(result);
        completion.postValue(provider.getTextPrefItems());
        return Unit.INSTANCE;
    }
}
