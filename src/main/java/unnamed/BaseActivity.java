/*
 * Gives each screen a shared setup and preference-change path. onCreate reads theme and fullscreen
 * from QuranDataProvider's prefs, registers the screen in the provider's listeners, then calls
 * four create hooks in a fixed order; onDestroy unregisters it and cancels its scope. Each change
 * that reaches notifyChange is moved to the UI thread and fanned out as one value to four change
 * hooks, matched by ordinal. The hooks are empty here, so subclasses override only the ones they
 * need.
 */
package unnamed;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import com.taldario.arabicbanglaquran.R;

/**
 * Base of every screen: applies the chosen theme (activetheme2) and fullscreen setting, runs the
 * subclass's create hook, and passes preference changes on to the change hooks on the main thread.
 * Its scope (main thread) is cancelled when the screen is destroyed.
 */
public abstract class BaseActivity extends HostActivity implements PrefsListener {
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();


    /**
     * Maps the stored theme id to a style. 3, the default read in onCreate, and any id not listed
     * fall through to WhiteMilk; for example 4 gives AppTheme_Dark.
     */
    public static int themeStyle(int themeId) {
        switch (themeId) {
            case 0:
                return R.style.AppTheme_Auto;
            case 1:
                return R.style.AppTheme_Light;
            case 2:
                return R.style.AppTheme_Night;
            case 4:
                return R.style.AppTheme_Dark;
            default:
                return R.style.AppTheme_WhiteMilk;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        QuranDataProvider provider = QuranDataProvider.getInstance(getApplication());
        // setTheme comes before super.onCreate so that views inflated afterwards take the chosen
        // style.
        setTheme(themeStyle(provider.prefs.getInt2("activetheme2", 3)));
        super.onCreate(savedInstanceState);
        applyFullscreen();
        // This registration is paired with the removal in onDestroy; without that removal the
        // provider would keep destroyed screens in its listeners.
        provider.listeners.add(this);
        onCreateContent(savedInstanceState);
        onCreateActivity(savedInstanceState);
        onActivityCreate(savedInstanceState);
        onSetup(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        QuranDataProvider.getInstance(getApplication()).listeners.remove(this);
        // Cancelling the main-thread scope stops coroutines this screen launched, so they don't
        // touch its views after destruction.
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    public final void applyFullscreen() {
        if (QuranDataProvider.getInstance(getApplication()).prefs.getBoolean2("fullscreen", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public final void notifyChange(PrefEvent event) {
        // notifyChange can be called off the main thread. The isDestroyed check drops changes that
        // arrive after teardown but before the posted block runs.
        runOnUiThread(() -> {
            if (isDestroyed()) {
                return;
            }
            if (event == PrefEvent.FULLSCREEN) {
                applyFullscreen();
            }
            // The same ordinal indexes four other enums. They must keep PrefEvent's constant order
            // and have at least as many constants, or a hook gets the wrong value or
            // ArrayIndexOutOfBoundsException is thrown.
            int ordinal = event.ordinal();
            onAppEvent(AppEvent.values()[ordinal]);
            onSettingChanged(SettingKey.values()[ordinal]);
            onPreferenceChanged(PreferenceType.values()[ordinal]);
            onContentEvent(ContentEvent.values()[ordinal]);
        });
    }

    public void onCreateContent(Bundle savedInstanceState) {
    }

    public void onCreateActivity(Bundle savedInstanceState) {
    }

    public void onActivityCreate(Bundle savedInstanceState) {
    }

    public void onSetup(Bundle savedInstanceState) {
    }

    public void onAppEvent(AppEvent event) {
    }

    public void onSettingChanged(SettingKey settingKey) {
    }

    public void onPreferenceChanged(PreferenceType preferenceType) {
    }

    public void onContentEvent(ContentEvent event) {
    }

    public final void setActionBarToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public final void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public final void setActionToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /**
     * Returns null until a toolbar has been set as the support action bar. Each call wraps the bar
     * in a new object.
     */
    public final AppActionBar getAppActionBar() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar == null ? null : new AppActionBar(actionBar);
    }

    public final ActionBarController getActionBarController() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar == null ? null : new ActionBarController(actionBar);
    }
}
