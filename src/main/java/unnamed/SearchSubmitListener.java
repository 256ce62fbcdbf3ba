/*
 * Editor-action listener for the search field that calls the activity's focusSearchBox whatever
 * the action id or key event.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.taldario.arabicbanglaquran.content.SearchActivity;

public final class SearchSubmitListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchSubmitListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        final int POSITION_DEFAULT_VALUE = SearchActivity.DEFAULT_POSITION;

        activity.focusSearchBox();

        // Returning true marks the editor action as consumed.
        return true;
    }
}
