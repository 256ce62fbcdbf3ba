/*
 * A coroutine body that finds one verse in its sura's verse list and posts it for copying. f
 * builds a fresh copy of the task for the given continuation through m, then runs o, which does
 * the lookup on the calling dispatcher.
 */
package unnamed;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Loads one verse with its texts (from its sura, as the reader shows it) and posts it to the
 * completion handle for copying.
 */
public final class CopyVerseTask extends d52 implements il0 {
    public final QuranDatabase database;
    public final int contentType;
    public final int sura;
    public final int verse;
    public final CompletionHandle completion;

    public CopyVerseTask(QuranDatabase database, int contentType, int sura, int verse, CompletionHandle completion, Continuation continuation) {
        super(2, continuation);
        this.database = database;
        this.contentType = contentType;
        this.sura = sura;
        this.verse = verse;
        this.completion = completion;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        // Each run works on a new instance, so the captured fields are never shared between runs.
        return ((CopyVerseTask) m((Continuation) continuation, scope)).o(Unit.INSTANCE);
    }

    @Override
    public final Continuation m(Continuation completion, Object value) {
        return new CopyVerseTask(this.database, this.contentType, this.sura, this.verse, this.completion, completion);
    }

    @Override
    public final Object o(Object result) {
        ResultKt.throwOnFailure(result);
        // Type 1 loads the whole sura, and the wanted verse is then picked by number.
        for (Object track : (List) database.loadVersesByPart(sura, 1)) {
            if (((Track) track).verse == verse) {
                // Posts every match; when none matches nothing is posted, so the observer never
                // fires.
                completion.postValue(track);
            }
        }
        return Unit.INSTANCE;
    }
}
