package unnamed;

import androidx.appcompat.app.ActionBar;

/**
 * The reading screens' toolbar set-up: their own title views replace the bar's title, and home
 * shows as an up arrow.
 */
public final class ActionBarController {
    public final ActionBar actionBar;

    public ActionBarController(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public final void prepare() {
        actionBar.setDisplayShowTitleEnabled(false);
    }

    public final void setHomeEnabled(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    public final void apply() {
        actionBar.setDisplayShowHomeEnabled(true);
    }
}
