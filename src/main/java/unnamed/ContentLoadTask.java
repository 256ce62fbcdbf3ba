package unnamed;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Loads the verses a reader shows and posts them to the completion handle: type 1 a sura and
 * type 2 a juz (QuranDatabase.loadVersesByPart), type 3 the verses of bookmark collection id,
 * type 4 the verse ranges of topic id. The verses of types 3 and 4 are taken from their suras, in
 * the order of the Quran.
 */
public final class ContentLoadTask extends d52 implements il0 {
    public final CompletionHandle completion;
    public final QuranDatabase database;
    public final int id;
    public final int type;

    public ContentLoadTask(CompletionHandle completion, QuranDatabase database, int id, int type, Continuation continuation) {
        super(2, continuation);
        this.completion = completion;
        this.database = database;
        this.id = id;
        this.type = type;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        return ((ContentLoadTask) m((Continuation) continuation, scope)).o(Unit.INSTANCE);
    }

    @Override
    public final Continuation m(Continuation completion, Object value) {
        return new ContentLoadTask(this.completion, this.database, this.id, this.type, completion);
    }

    @Override
    public final Object o(Object result) {
        ResultKt.throwOnFailure(result);
        Application application = (Application) database.context;
        // sura -> verses of it to show
        TreeMap<Integer, TreeSet<Integer>> wanted = new TreeMap<>();
        if (type == 3) {
            CollectionItem collection = CollectionsViewModel.getInstance(application).findById(id);
            if (collection != null) {
                for (CollectionVerse verse : collection.verses) {
                    wanted.computeIfAbsent(verse.sura, sura -> new TreeSet<>()).add(verse.verse);
                }
            }
        } else if (type == 4) {
            for (Object item : QuranViewModel.provider.getInstance(application).loadSubwise()) {
                SubwiseItem topic = (SubwiseItem) item;
                if (topic.id == id) {
                    for (int[] range : topic.verses) {
                        for (int verse = range[1]; verse <= range[2]; verse++) {
                            wanted.computeIfAbsent(range[0], sura -> new TreeSet<>()).add(verse);
                        }
                    }
                }
            }
        } else {
            completion.postValue(database.loadVersesByPart(id, type));
            return Unit.INSTANCE;
        }
        ArrayList verses = new ArrayList();
        for (Integer sura : wanted.keySet()) {
            for (Object track : (List) database.loadVersesByPart(sura, 1)) {
                if (wanted.get(sura).contains(((Track) track).verse)) {
                    verses.add(track);
                }
            }
        }
        completion.postValue(verses);
        return Unit.INSTANCE;
    }
}
