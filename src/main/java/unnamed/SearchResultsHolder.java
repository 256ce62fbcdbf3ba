/*
 * Builds a JSON array of history items from a search session's verse results, loading the items at
 * most once. Each item is filled with tafseer and translation text from the repository. toJson
 * drives the flow: it loads immediately when the session is ready, and otherwise registers a task
 * on the session's result future and returns an empty array. All reads and writes of items and
 * loaded go through the shared lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class SearchResultsHolder {

    public final SearchSession searchSession;
    public final TranslationRepository translationRepository;
    public final ArrayList<HistoryItem> items;

    /**
     * Guards both items and loaded, so loadItems and the serialising loop in toJson never
     * interleave.
     */
    public final Object lock = new Object();
    /**
     * Set only at the end of a completed loadItems. Once true, later loads return at once and the
     * list no longer changes.
     */
    public boolean loaded;

    public SearchResultsHolder(SearchSession searchSession, TranslationRepository translationRepository) {
        this.searchSession = searchSession;
        this.translationRepository = translationRepository;

        items = new ArrayList<HistoryItem>();
    }

    public final JSONArray toJson() throws JSONException {
        JSONArray array = new JSONArray();

        synchronized (lock) {
            if (!loaded) {
                if (searchSession.ready) {
                    loadItems(searchSession.getResults());

                } else {
                    // Results are not ready yet: load them once the session completes
                    SearchSession session = this.searchSession;
                    TaskRunnable task = new TaskRunnable(session, new ItemLoadTask(this, (byte) 0), (byte) 15);
                    // Every toJson call made while results are still pending registers one more
                    // listener on the future.
                    session.resultFuture.addListener(task, session.executor);
                    // The caller gets an empty array now, and the items appear only in a later
                    // call.
                    return array;
                }
            }

            for (HistoryItem item : items) {
                array.put(item.toJson());
            }
        }

        return array;
    }

    public final void loadItems(List<VerseRecord> verses) {
        synchronized (lock) {
            // Repeated calls return without change, so a successful load adds items only once.
            if (loaded) {
                return;
            }

            for (VerseRecord verse : verses) {
                String tafseerText = "";
                // Tafseer stays an empty string unless the flag is on and the entry exists with
                // non-null tafseer.
                if ((Boolean) ConfigProvider.INSTANCE.flags.get(ConfigKeys.TAFSEER_ENABLED)) {
                    TranslationEntry t = translationRepository.find(verse.verseKey);
                    if (t != null && t.tafseer != null) {
                        tafseerText = t.tafseer.toString();
                    }
                }

                boolean hasTranslation = false;
                // With the flag off, hasTranslation is always false whatever the repository holds.
                if ((Boolean) ConfigProvider.INSTANCE.flags.get(ConfigKeys.TRANSLATION_FLAG_ENABLED)) {
                    TranslationEntry t = translationRepository.find(verse.verseKey);
                    hasTranslation = t != null && t.enabled;
                }

                String translationText = "";
                // Translation text is looked up regardless of any flag, so up to three lookups
                // happen per verse. A missing entry or null text gives an empty string.
                TranslationEntry t = translationRepository.find(verse.verseKey);
                if (t != null && t.text != null) {
                    translationText = t.text.toString();
                }

                // The flagged boolean is stored as 1 when true and 0 when false.
                items.add(new HistoryItem(verse.verseKey, tafseerText,
                        translationText, (verse.flagged || false) ? 1 : 0,
                        verse.extra, verse.rank, hasTranslation));
            }

            // Set only after the whole list is built. If a lookup throws, loaded stays false and
            // the items added so far remain in the list.
            loaded = true;
        }
    }
}
