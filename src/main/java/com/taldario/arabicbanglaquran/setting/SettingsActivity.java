/*
 * Builds the settings screen: onCreateActivity inflates the layout, binds the toolbar, title,
 * theme list, fullscreen switch and about view, then wires each to its behavior. The theme list
 * gets a ThemeOptionsAdapter over the application, the fullscreen switch starts from the stored
 * "fullscreen" preference (false when absent), and a long press on the about view goes to
 * AboutLongClickListener. Toolbar Up presses go to the back dispatcher. A change to the
 * application theme setting recreates the activity, and other setting keys are left to the base
 * class.
 */
package com.taldario.arabicbanglaquran.setting;

import android.app.Application;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.taldario.arabicbanglaquran.R;

import java.util.Objects;

import unnamed.AboutLongClickListener;
import unnamed.AppActionBar;
import unnamed.BaseActivity;
import unnamed.CheckedChangeListener;
import unnamed.SettingKey;
import unnamed.QuranDataProvider;
import unnamed.ThemeOptionsAdapter;

public final class SettingsActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;
    public RecyclerView themeRecyclerView;
    public TextView contentTitle;
    public View aboutView;
    public SwitchMaterial fullscreenSwitch;
    public Toolbar toolbar;

    @Override
    public final void onCreateActivity(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // requireNonNull makes a layout missing any of these ids fail here with
        // NullPointerException, and each cast throws ClassCastException if the view has another
        // type.
        @NonNull View toolbarView = Objects.requireNonNull(findViewById(R.id.toolbar));
        this.toolbar = (Toolbar) toolbarView;

        @NonNull View contenttitleView = Objects.requireNonNull(findViewById(R.id.contenttitle));
        this.contentTitle = (TextView) contenttitleView;

        @NonNull View themerecyclerviewView = Objects.requireNonNull(findViewById(R.id.themerecyclerview));
        this.themeRecyclerView = (RecyclerView) themerecyclerviewView;

        @NonNull View fullscreenView = Objects.requireNonNull(findViewById(R.id.fullscreen));
        this.fullscreenSwitch = (SwitchMaterial) fullscreenView;

        @NonNull View aboutViewView = Objects.requireNonNull(findViewById(R.id.about));
        this.aboutView = aboutViewView;

        Toolbar toolbar = this.toolbar;
        setActionBarToolbar(toolbar);

        // Each getAppActionBar result is null-checked, so a missing action bar skips that step
        // instead of throwing.
        AppActionBar actionBar = getAppActionBar();
        if (actionBar != null) {
            actionBar.hideTitle();
        }
        AppActionBar actionBar2 = getAppActionBar();
        if (actionBar2 != null) {
            actionBar2.setHomeAsUpEnabled(true);
        }
        AppActionBar actionBar3 = getAppActionBar();
        if (actionBar3 != null) {
            actionBar3.enableHomeButton();
        }

        TextView textView = this.contentTitle;
        // The title is a string literal, not a resource, so it does not follow the device locale.
        textView.setText("সেটিংস");

        RecyclerView recyclerView = this.themeRecyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(SettingsActivity.this));
        this.themeRecyclerView.setAdapter(new ThemeOptionsAdapter(Objects.requireNonNull(getApplication()), (byte) (0)));

        Application application = Objects.requireNonNull(getApplication());
        // The stored value is applied before the listener is attached on the next line, so
        // restoring it does not fire the listener as if the user had toggled it.
        this.fullscreenSwitch.setChecked(QuranDataProvider.getInstance(application).prefs.getBoolean2("fullscreen", false));
        this.fullscreenSwitch.setOnCheckedChangeListener(new CheckedChangeListener(SettingsActivity.this, (byte) (1)));

        this.aboutView.setOnLongClickListener(new AboutLongClickListener(SettingsActivity.this));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // android.R.id.home is the Up arrow enabled above; sending it to the back dispatcher makes
        // it behave like the back key, and returning true marks the item as handled.
        if (itemId == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onSettingChanged(SettingKey settingKey) {
        // The base class handles the change before any recreate, so its work is not lost when the
        // activity restarts.
        super.onSettingChanged(settingKey);

        switch (settingKey) {
            // Recreate to apply the changed setting.
            case SETTING_APPLICATION_THEME -> recreate();
            default -> {}
        }
    }
}
