/*
 * Main screen of the app: it binds a five-page ViewPager2 to a bottom bar and five menu buttons,
 * then runs startup work. onCreateContent builds the pages, selects the tab held in the static
 * currentTabId through setTabSelection, and registers a page-change callback that
 * onDetachedFromWindow later unregisters. It also sets up a messaging subscription, notification
 * channels and permission prompts, a one-time database setup shown behind a progress dialog, a
 * remote config refresh and a background load of the data provider. Preference flags read from
 * QuranDataProvider make several of these steps run only until they have succeeded once.
 */
package com.taldario.arabicbanglaquran.main;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.taldario.arabicbanglaquran.R;

import unnamed.ActionHandler;
import unnamed.ActivityCallback;
import unnamed.ApiClientHolder;
import unnamed.AppEvent;
import unnamed.AppEventMappings;
import unnamed.BaseActivity;
import unnamed.BookmarkCollectionsFragment;
import unnamed.ByteSwitchFunction;
import unnamed.CallbackDispatcher;
import unnamed.ConfigClient;
import unnamed.ConfigComponent;
import unnamed.CoroutineDispatchers;
import unnamed.DefaultDispatcher;
import unnamed.FavoritesFragment;
import unnamed.HomeFragment;
import unnamed.InsetsListener;
import unnamed.IoDispatcher;
import unnamed.LegacyBase;
import unnamed.LogHelper;
import unnamed.MainMenuClickListener;
import unnamed.MainPagerAdapter;
import unnamed.MainThreadExecutor;
import unnamed.MultiTypeAdapter;
import unnamed.NotificationChannelUtils;
import unnamed.NotificationManagerWrapper;
import unnamed.NotificationPermissionListener;
import unnamed.PageChangeDispatcher;
import unnamed.PermissionUtils;
import unnamed.ProviderLoadTask;
import unnamed.QuranDataProvider;
import unnamed.QuranDatabaseBuilder;
import unnamed.Result;
import unnamed.SearchCallback;
import unnamed.SubscribeResultHandler;
import unnamed.SubwiseFragment;
import unnamed.SuccessContinuationRunner;
import unnamed.TaskRunners;
import unnamed.WithContext;

public final class MainActivity extends BaseActivity {

    public ViewPager2 viewPager;

    public com.taldario.module.bottombar.BottomBar bottomBar;

    public View lastReadButton;

    public View searchButton;

    public View audioButton;

    public View settingsButton;

    public View donateButton;

    public MainPagerAdapter mainPagerAdapter;

    /**
     * Built once per activity instance with this activity and a fixed tag; the same object is
     * registered in onCreateContent and unregistered in onDetachedFromWindow, so it must stay
     * final for the two calls to match.
     */
    public final PageChangeDispatcher pageChangeCallback = new PageChangeDispatcher(this, (byte) 3);

    /**
     * Static, so it outlives a single activity instance: after recreate() the new instance reads
     * the same value and reopens the same tab. It defaults to the home tab and is read by
     * onCreateContent and setTabSelection.
     */
    public static int currentTabId = R.id.home;

    @Override
    public final void onAppEvent(AppEvent event) {
        super.onAppEvent(event);
        // Only the event mapped to case 1 triggers a rebuild of the activity; every other event
        // gets only the base class handling.
        switch (AppEventMappings.$SwitchMap$unnamed$AppEvent[event.ordinal()]) {
            case 1: {
                 this.recreate();
                 break;
            }
        }
    }

    public final void hideKeyboard() {
        View currentFocusView = this.getCurrentFocus();
        // Only an EditText focus is handled, so focus on any other view leaves the soft keyboard
        // as it is.
        if (currentFocusView != null && currentFocusView instanceof EditText) {
            Object systemService = this.getSystemService(Context.INPUT_METHOD_SERVICE);
            ((InputMethodManager) systemService).hideSoftInputFromWindow(((EditText) currentFocusView).getWindowToken(), 0);
        }
    }

    public final void setTabSelection(boolean isAnimate) {
        // Each bottom-bar id maps to the page index at which onCreateContent adds the matching
        // fragment, so the two orders must be changed together. For example, R.id.fav gives index
        // 3, the FavoritesFragment. Any unknown id falls back to 2, the home page.
        final int tabId = MainActivity.currentTabId;
        int selectedIndex;
        if (tabId == R.id.player) {
           selectedIndex = 0;
        } else if (tabId == R.id.bmark) {
           selectedIndex = 1;
        } else if (tabId == R.id.home) {
           selectedIndex = 2;
        } else if (tabId == R.id.fav) {
           selectedIndex = 3;
        } else if (tabId == R.id.store) {
           selectedIndex = 4;
        } else {
            selectedIndex = 2;
        }
        // Nothing happens, not even hiding the keyboard, when the pager already shows the target
        // page.
        if (this.viewPager.getCurrentItem() != selectedIndex) {
           this.hideKeyboard();
           // The scroll flag is the negation of isAnimate: onCreateContent passes true, so the
           // first selection jumps straight to the page with no smooth scroll.
           this.viewPager.setCurrentItem(selectedIndex, !isAnimate);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration at the end of the pager setup in onCreateContent.
        this.viewPager.unregisterOnPageChangeCallback(this.pageChangeCallback);
    }

    @Override
    public final void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        View findViewById = this.findViewById(R.id.viewpager);
        this.viewPager = (ViewPager2) findViewById;
        View findViewById2 = this.findViewById(R.id.bottombar);
        this.bottomBar = (com.taldario.module.bottombar.BottomBar) findViewById2;
        View findViewById3 = this.findViewById(R.id.mm_lastread);
        this.lastReadButton = findViewById3;
        View findViewById4 = this.findViewById(R.id.mm_search);
        this.searchButton = findViewById4;
        View findViewById5 = this.findViewById(R.id.mm_audio);
        this.audioButton = findViewById5;
        View findViewById6 = this.findViewById(R.id.mm_settings);
        this.settingsButton = findViewById6;
        View viewD = this.findViewById(R.id.mm_donate);
        this.donateButton = viewD;
        FirebaseAnalytics.getInstance(this);
        MultiTypeAdapter dataAccess = QuranDataProvider.Companion;
        // The subscription chain runs only while the "isallsubscribed" flag is false. Nothing here
        // sets the flag, so the check repeats on every launch until something else stores true.
        if (!dataAccess.getInstance(this.getApplication()).prefs.getBoolean2("isallsubscribed", false)) {
           FirebaseMessaging messaging = FirebaseMessaging.getInstance();
           Result subscriberTask = messaging.i;
           LogHelper subscribeAction = new LogHelper((byte) 0);
           MainThreadExecutor executor = TaskRunners.mainThread;
           Result subscribeTask = new Result();
           // A continuation is queued on the messaging object's task that feeds subscribeTask,
           // using the main-thread executor and a LogHelper action. subscribeTask's completion
           // listener then passes its outcome to a handler that holds this activity.
           subscriberTask.listenerQueue.add(new SuccessContinuationRunner(executor, subscribeAction, subscribeTask));
           subscriberTask.flushIfComplete();
           subscribeTask.addOnCompleteListener(executor, new InsetsListener(new SubscribeResultHandler(this, subscribeTask, (byte) 4), (byte) 8));
        }
        // The adapter is built only once per instance. The add order fixes the page indices: 0
        // subwise, 1 bookmarks, 2 home, 3 favorites, 4 store, as setTabSelection expects.
        if (this.mainPagerAdapter == null) {
           MainPagerAdapter adapter = this.mainPagerAdapter = new MainPagerAdapter(this);
           SubwiseFragment fragment01 = new SubwiseFragment();
           String s1 = this.getResources().getString(R.string.main_bottom_nav_subwise);
           adapter.addFragment(fragment01, s1);

           BookmarkCollectionsFragment fragment02 = new BookmarkCollectionsFragment();
           String s2 = this.getResources().getString(R.string.main_bottom_nav_bmark);
           this.mainPagerAdapter.addFragment(fragment02, s2);

           HomeFragment fragment03 = new HomeFragment();
           String s3 = this.getResources().getString(R.string.main_bottom_nav_home);
           this.mainPagerAdapter.addFragment(fragment03, s3);

           FavoritesFragment fragment04 = new FavoritesFragment();
           String s4 = this.getResources().getString(R.string.main_bottom_nav_fav);
           this.mainPagerAdapter.addFragment(fragment04, s4);

           LegacyBase fragment05 = new LegacyBase();
           String s5 = this.getResources().getString(R.string.main_bottom_nav_store);
           this.mainPagerAdapter.addFragment(fragment05, s5);
        }
        // With five pages, a limit of 4 on each side keeps every page created while any one is
        // shown, so switching tabs does not rebuild fragments.
        this.viewPager.setOffscreenPageLimit(4);
        this.viewPager.setAdapter(this.mainPagerAdapter);
        this.bottomBar.setSelectedItem(MainActivity.currentTabId);
        // Runs after setAdapter so the pager has pages to move to. The bottom bar is set first so
        // it and the pager start on the same tab.
        this.setTabSelection(true);
        this.bottomBar.setSelectedItemChangeListener(new ByteSwitchFunction(this, (byte) 12));
        // Each menu button gets the same listener class with its own tag, 0 to 4 in button order.
        this.lastReadButton.setOnClickListener(new MainMenuClickListener(this, (byte) 0));
        this.searchButton.setOnClickListener(new MainMenuClickListener(this, (byte) 1));
        this.audioButton.setOnClickListener(new MainMenuClickListener(this, (byte) 2));
        this.settingsButton.setOnClickListener(new MainMenuClickListener(this, (byte) 3));
        this.donateButton.setOnClickListener(new MainMenuClickListener(this, (byte) 4));
        this.viewPager.registerOnPageChangeCallback(this.pageChangeCallback);
        Object systemService = this.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationManager notificationManager = (NotificationManager) systemService;
        // A channel under an older id is deleted whenever it still exists. The channel created
        // below uses a different id.
        if (notificationManager.getNotificationChannel("arabicbanglaqurannormalnotificationchannelid") != null) {
           notificationManager.deleteNotificationChannel("arabicbanglaqurannormalnotificationchannelid");
        }
        Application application = this.getApplication();
        // The first launch creates the channel with importance 4 (IMPORTANCE_HIGH), green light
        // and vibration, then stores the flag so this branch does not run again.
        if (!dataAccess.getInstance(application).prefs.getBoolean2("is_notif_channel_inited", false)) {
           Context appContext = this.getApplication();
           NotificationManager channelManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
           NotificationChannel channel = new NotificationChannel("arabicbanglaqurannormalnotificationchannel", "Quran Notification", 4);
           channel.setDescription("Bangla Quran Notification Channel");
           channel.setLightColor(Color.GREEN);
           channel.enableVibration(true);
           channelManager.createNotificationChannel(channel);
           Application initApplication = this.getApplication();
           dataAccess.getInstance(initApplication).prefs.putBoolean("is_notif_channel_inited", true);
           // The POST_NOTIFICATIONS runtime permission exists only from API 33. The -1 result is
           // PERMISSION_DENIED, so Dexter asks only when the permission is not yet granted.
           if (Build.VERSION.SDK_INT >= 33 && PermissionUtils.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == -1) {
             com.karumi.dexter.Dexter.withContext(this).withPermission("android.permission.POST_NOTIFICATIONS").withListener(new NotificationPermissionListener()).onSameThread().check();
           }
        } else {
           // On later launches, if notifications are off for the whole app, the app's notification
           // settings screen is opened.
           if (!(new NotificationManagerWrapper(this)).manager.areNotificationsEnabled()) {
              Intent appSettingsIntent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
              appSettingsIntent.putExtra("android.provider.extra.APP_PACKAGE", this.getPackageName());
              this.startActivity(appSettingsIntent);
           }

           // The check is repeated rather than reusing the earlier one. startActivity returns at
           // once, so when the settings screen was just opened this is still false, and the
           // channel checks are skipped until a later launch.
           if ((new NotificationManagerWrapper(this)).manager.areNotificationsEnabled()) {
              Context applicationContext = this.getApplicationContext();
              Boolean normalChannelBlocked = NotificationChannelUtils.isChannelBlocked(applicationContext, "arabicbanglaqurannormalnotificationchannel");
              Context applicationContext2 = this.getApplicationContext();
              Boolean cloudChannelBlocked = NotificationChannelUtils.isChannelBlocked(applicationContext2, "QuranCloudServiceChannel");
              Intent channelSettingsIntent;
              // A null result for the main channel leads to recreating it with the same settings
              // as on first launch.
              if (normalChannelBlocked == null) {
                 Context appContext = this.getApplication();
                 NotificationManager channelManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                 NotificationChannel channel = new NotificationChannel("arabicbanglaqurannormalnotificationchannel", "Quran Notification", 4);
                 channel.setDescription("Bangla Quran Notification Channel");
                 channel.setLightColor(Color.GREEN);
                 channel.enableVibration(true);
                 channelManager.createNotificationChannel(channel);
              }

              // At most one channel settings screen opens. A blocked main channel takes priority,
              // and the cloud channel is checked only when the main one is not blocked.
              if (Boolean.TRUE.equals(normalChannelBlocked)) {
                 channelSettingsIntent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
                 channelSettingsIntent.putExtra("android.provider.extra.APP_PACKAGE", this.getPackageName());
                 channelSettingsIntent.putExtra("android.provider.extra.CHANNEL_ID", "arabicbanglaqurannormalnotificationchannel");
                 this.startActivity(channelSettingsIntent);
              } else if (Boolean.TRUE.equals(cloudChannelBlocked)) {
                 channelSettingsIntent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
                 channelSettingsIntent.putExtra("android.provider.extra.APP_PACKAGE", this.getPackageName());
                 channelSettingsIntent.putExtra("android.provider.extra.CHANNEL_ID", "QuranCloudServiceChannel");
                 this.startActivity(channelSettingsIntent);
              }
           }
        }
        application = this.getApplication();
        // Show a blocking progress dialog while the bundled database is set up for older versions
        if (dataAccess.getInstance(application).prefs.getInt2("databaseversion", 0) < 81) {
            Dialog progressDialog = new Dialog(this);
            // Not cancelable, so back and outside taps cannot close it. Only code holding the
            // dialog, such as the observer below, can close it.
            progressDialog.setCancelable(false);
            progressDialog.setContentView(View.inflate(this, R.layout.database_extracting_progress, null));
            progressDialog.create();
            Window w = progressDialog.getWindow();
            if (w != null) {
                // Clears the window background so only the inflated progress layout is visible.
                w.setBackgroundDrawableResource(android.R.color.transparent);
            }
            progressDialog.show();
            Application databaseApplication = this.getApplication();
            SearchCallback extractionResult = new SearchCallback();
            IoDispatcher dispatcher = DefaultDispatcher.io;
            // The builder runs on an IO coroutine scope and reports through extractionResult. The
            // observer gets the dialog so it can react when that result arrives.
            WithContext.launchDefault(ApiClientHolder.createScope(CoroutineDispatchers.io), null, new QuranDatabaseBuilder(databaseApplication, extractionResult, null), 3);
            extractionResult.observe(this, new ActivityCallback(this, progressDialog, (byte) 1));
         }
         ConfigClient configClient = FirebaseApp.getInstance().get(ConfigComponent.class).getDefaultClient();
         // Starts a refresh of the default remote config client. Its result goes to a handler that
         // holds both the client and this activity.
         configClient.refresh().addListener(new ActionHandler(configClient, this, (byte) 14));
         Application providerApplication = this.getApplication();
         QuranDataProvider provider = dataAccess.getInstance(providerApplication);
         SearchCallback loadResult = new SearchCallback();
         IoDispatcher loadDispatcher = DefaultDispatcher.io;
         // Loads the provider on an IO coroutine scope on every launch. The result is delivered
         // through loadResult to a dispatcher that holds this activity.
         WithContext.launchDefault(ApiClientHolder.createScope(CoroutineDispatchers.io), null, new ProviderLoadTask(loadResult, provider, null, (byte) 0), 3);
         loadResult.observe(this, new CallbackDispatcher(this, (byte) 2));
      }
}
