/*
 * A coroutine body that writes the three font sizes into the provider's map under the provider's
 * lock and then saves them. Starting it through f first makes a fresh copy with m, carrying the
 * same sizes and the given continuation, and then runs that copy's o once.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stores the three text sizes and tells the open screens (QuranDataProvider.updateFontSizes).
 */
public final class UpdateFontSizesJob extends d52 implements il0 {
    public final QuranDataProvider provider;
    public final int arabicFontSize, transliterationFontSize, translationFontSize;

    public UpdateFontSizesJob(QuranDataProvider provider, int arabicFontSize, int transliterationFontSize, int translationFontSize, Continuation continuation) {
        super(2, continuation);
        this.provider = provider;
        this.arabicFontSize = arabicFontSize;
        this.transliterationFontSize = transliterationFontSize;
        this.translationFontSize = translationFontSize;
    }

    @Override
    public Object f(Object scope, Object continuation) {
        // Each start runs on a new copy, so the continuation state of one run is never shared with
        // another.
        return ((UpdateFontSizesJob) m((Continuation) continuation, scope)).o(Unit.INSTANCE);
    }

    @Override
    public Continuation m(Continuation completion, Object value) {
        return new UpdateFontSizesJob(provider, arabicFontSize, transliterationFontSize, translationFontSize, completion);
    }

    @Override
    public Object o(Object result) {
        // If the coroutine was resumed with a failure, it is rethrown here before anything is
        // written.
        ResultKt.throwOnFailure(result);
        // The three puts sit in one block on fontSizesLock, so code that reads the map under the
        // same lock sees all old or all new sizes, never a mix.
        synchronized (provider.fontSizesLock) {
            provider.getFontSizes().put("arabicfontsize", arabicFontSize);
            provider.getFontSizes().put("transliterationfontsize", transliterationFontSize);
            provider.getFontSizes().put("translationfontsize", translationFontSize);
        }
        // Saving happens after the lock is released.
        provider.saveFontSizes();
        return Unit.INSTANCE;
    }
}
