package unnamed;

import androidx.appcompat.app.ActionBar;

/**
 * The screen's action bar (BaseActivity.getAppActionBar) under the calls the screens make: the
 * screens show their own title view, so the bar's title is hidden, with the up arrow and home shown.
 */
public final class AppActionBar {
    public final ActionBar actionBar;

    public AppActionBar(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void hideTitle() {
        actionBar.setDisplayShowTitleEnabled(false);
    }

    public void setHomeAsUpEnabled(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setDisplayShowTitleEnabled() {
        hideTitle();
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        setHomeAsUpEnabled(enabled);
    }

    public void enableHomeButton() {
        actionBar.setDisplayShowHomeEnabled(true);
    }
}
