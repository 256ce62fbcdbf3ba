/*
 * Each instance is bound to one SearchActivity and one kind, and run dispatches on the kind. A
 * search hides the keyboard, starts VerseSearchTask on the IO dispatcher and observes its
 * CompletionHandle with the activity as owner; each result goes through showResults into the
 * activity's ContentAdapter.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.taldario.arabicbanglaquran.content.SearchActivity;
import com.taldario.module.quickpanel.QuickPanel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * SearchActivity's actions by kind: 0 opens or closes the quick settings panel, 1 searches the
 * text in the search box (an empty box clears the results), 2 redraws the results after a font
 * size change.
 */
public final class ActivityRunnable implements Runnable {
    public final SearchActivity activity;
    public final byte kind;

    public ActivityRunnable(SearchActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        SearchActivity activity = this.activity;
        switch (kind) {
            case 0: {
                QuickPanel panel = activity.quickPanel;
                if (panel.isExpanded) {
                    panel.collapse();
                } else {
                    panel.expand();
                }
                return;
            }
            case 1: {
                // Trimming makes a box of only spaces count as empty.
                String query = activity.search.getText().toString().trim();
                if (query.isEmpty()) {
                    showResults(new ArrayList(), query);
                    // An empty search hides the no-results view instead of showing it.
                    activity.noItemView.setVisibility(View.GONE);
                    return;
                }
                InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.hideSoftInputFromWindow(activity.search.getWindowToken(), 0);
                QuranDatabase database = QuranDatabase.DEFAULT_KEY.getSecondaryInstance(activity.getApplication());
                CompletionHandle results = new CompletionHandle();
                // The search runs off the main thread and delivers its list through results.
                CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.INSTANCE), null,
                        new VerseSearchTask(database, query, results, null, (byte) 0), 3);
                results.observe(activity, found -> {
                    showResults((List) found, query);
                    // The no-results view shows only when the search found nothing.
                    activity.noItemView.setVisibility(((List) found).isEmpty() ? View.VISIBLE : View.GONE);
                });
                return;
            }
            default:
                // Every kind other than 0 and 1 lands here.
                activity.contentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The translations of the results mark the searched text, matched literally.
     */
    public final void showResults(List verses, String query) {
        ContentAdapter adapter = activity.contentAdapter;
        adapter.items = verses;
        // Pattern.quote makes a query such as "a.b" match a dot, not any character.
        adapter.query = Pattern.quote(query);
        adapter.notifyDataSetChanged();
    }
}
