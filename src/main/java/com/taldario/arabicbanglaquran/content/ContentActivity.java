/*
 * Shows the ordered list of tracks for one content id and type, fills it from the database on an
 * IO scope, and mirrors a shared playback service (ContentPlayer) in a control bar made of play,
 * stop and prev/next buttons, a seek bar and two labels. onSetup must run first: it binds every
 * view field, reads the type, id and pos extras, wires the adapters, starts the reciter load and
 * then the content load through showLoadingOverlay. updatePlayingTrack and onVerseChanged do
 * nothing unless SessionLookup reports an active session for this contentType, and
 * resetPlayerControls compares the type it is given. onPause pauses and onDestroy stops that
 * session, except across configuration changes. View fields are checked with
 * Preconditions.throwUninitialized before each use.
 */
package com.taldario.arabicbanglaquran.content;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.activity;
import com.google.firebase.FirebaseApp;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.Dexter;
import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.content.service.ContentPlayer;
import com.taldario.arabicbanglaquran.download.audio.service.AudioDownloader;
import com.taldario.module.fastscroll.FastScroller;
import com.taldario.module.quickpanel.QuickPanel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import unnamed.TrackInfoList;
import unnamed.PermissionCallback;
import unnamed.BaseActivity;
import unnamed.ServiceConnectionHandler;
import unnamed.DialogBuilder;
import unnamed.ContentCallback;
import unnamed.SessionLookup;
import unnamed.QuranViewModel;
import unnamed.ReciterListObserver;
import unnamed.Reciter;
import unnamed.ContentUiUpdater;
import unnamed.PermissionUtils;
import unnamed.ScrollerViewProvider;
import unnamed.ContentClickListener;
import unnamed.InsetsAnimationCallbackBase;
import unnamed.ReciterObserver;
import unnamed.MenuItemActionListener;
import unnamed.DialogParams;
import unnamed.RecitersAdapter;
import unnamed.TaskDispatcher;
import unnamed.ReciterList;
import unnamed.CommonUtils;
import unnamed.ScrollToPositionTask;
import unnamed.QuranDatabase;
import unnamed.StringFormatter;
import unnamed.ActivityCallback;
import unnamed.ServiceActions;
import unnamed.Track;
import unnamed.PlaybackCallback;
import unnamed.ViewCompatState;
import unnamed.PageType;
import unnamed.ActivityListener;
import unnamed.ReciterLoadTask;
import unnamed.PageChangeDispatcher;
import unnamed.IoDispatcher;
import unnamed.DispatcherHolder;
import unnamed.PlayerListener;
import unnamed.CompletionHandle;
import unnamed.PlaybackError;
import unnamed.LayoutParamsHelper;
import unnamed.MultiModeAdapter;
import unnamed.ItemClickListener;
import unnamed.PlayerStateManager;
import unnamed.InstanceHolder;
import unnamed.PlaybackState2;
import unnamed.CollectionsViewModel;
import unnamed.ActionBarController;
import unnamed.ApiClientHolder;
import unnamed.ContentAdapter;
import unnamed.Preconditions;
import unnamed.ReciterScrollHandler;
import unnamed.RemoteConfigComponent;
import unnamed.ContentEvent;
import unnamed.DismissListener;
import unnamed.ActionHandler;
import unnamed.TajweedRuleAdapter;
import unnamed.ServiceRouter;
import unnamed.TrackInfo;
import unnamed.DownloadConfirmListener;
import unnamed.NumberFormatter;
import unnamed.RemoteConfig;
import unnamed.ContentLoadTask;

/**
 * Acts as the PlayerListener for ContentPlayer and as the ItemClickListener for ContentAdapter
 * rows. Every view field stays null until onSetup assigns it.
 */
public final class ContentActivity extends BaseActivity implements PlayerListener, ItemClickListener {
    public static final int INITIAL_VALUE;
    public boolean isActive;
    public ContentAdapter contentAdapter;
    public int contentType;
    public int contentId;
    public Bundle savedInstanceState;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public TextInputLayout blockRepeatLayout;
    public ViewPager2 quickViewPager;
    public ImageButton prevPrefButton;
    public ImageButton nextPrefButton;
    public FastScroller fastScroller;
    public RecyclerView textRecyclerView;
    public AppCompatSeekBar slider;
    public TextView totalLabel;
    public TextView currentLabel;
    public QuickPanel quickSettingPanel;
    public TextView contentTitle;
    public TextView contentSubtitle;
    public TextView noItemView;
    public QuickPanel playerNavigationPanel;
    public View fakeItem;
    public ImageButton playTrackButton;
    public ImageButton stopTrackButton;
    public ImageButton prevVerseButton;
    public ImageButton nextVerseButton;
    public ImageButton upDownButton;
    public MaterialButton scrollToggleButton;
    public RecyclerView reciterRecyclerView;
    public AutoCompleteTextView verseRepeatView;
    /**
     * Stays -1 unless the launching intent carries a "pos" extra, which onSetup reads with -1 as
     * its default.
     */
    public int initialPosition = -1;
    /**
     * onDestroy passes this to unbindService, and only does so while isServiceBound is true.
     */
    public final ServiceConnectionHandler serviceConnection = new ServiceConnectionHandler(this, (byte) 1);
    public final ContentCallback playerListener = new ContentCallback(this, (byte) 1);
    public int lastPlayedIndex = -1;
    public final PlaybackCallback playbackListener = new PlaybackCallback(this, (byte) 0);
    /**
     * Gates all service teardown in onDestroy, which clears it first so the unbind and listener
     * removal run at most once.
     */
    public boolean isServiceBound;
    public boolean isPaused;
    /**
     * For content type 3, onDestroy removes this listener from CollectionsViewModel's listener
     * list.
     */
    public final ActivityListener activityListener = new ActivityListener(this, (byte) 1);
    public final RecitersAdapter reciterAdapter = new RecitersAdapter();
    /**
     * Bound to the main looper, so posted ContentUiUpdater tasks touch views on the UI thread;
     * onContentEvent clears it before each delayed post.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean controlsInitialized;
    public final SeekBar.OnSeekBarChangeListener seekBarChangeListener = new ContentClickListener(this, (byte) 4);

    /**
     * Dispatches on the event's ordinal after the base class handles it: 0 recreates the activity,
     * 2 rebuilds the text preview and posts updater 1 to the list, 3 refreshes every content row,
     * 4 schedules updater 2 after 200 ms, and ordinal 1 or anything above 4 is ignored.
     */
    @Override
    public final void onContentEvent(ContentEvent event) {
        super.onContentEvent(event);
        int ev = event.ordinal();
        if (ev != 0) {
            if (ev != 2) {
                if (ev != 3) {
                    if (ev != 4) return;
                    // removeCallbacksAndMessages(null) drops every pending message on mainHandler.
                    // Three ordinal-4 events within 200 ms therefore end in a single updater run,
                    // 200 ms after the last one.
                    this.mainHandler.removeCallbacksAndMessages(null);
                    this.mainHandler.postDelayed(new ContentUiUpdater(this, (byte) 2), 200L);
                } else {
                    RecyclerView.Adapter adapter = this.contentAdapter;
                    if (adapter == null) Preconditions.throwUninitialized("contentAdapter");
                    adapter.notifyDataSetChanged();
                }
            } else {
                this.updateTextList();
                View rec = this.recyclerView;
                if (rec == null) Preconditions.throwUninitialized("recyclerview");
                rec.post(new ContentUiUpdater(this, (byte) 1));
            }
        } else {
            // recreate tears the activity down and builds it again; the list position survives
            // through the "position" and "offset" values written in onSaveInstanceState.
            this.recreate();
        }
    }

    /**
     * Lays a loading view over the whole window, then loads this contentId/contentType from
     * QuranDatabase on the IO scope. The result arrives through a CompletionHandle observed by
     * ActivityCallback, which also receives the overlay holder. onSetup calls it once, and
     * onResume calls it again for content type 3.
     */
    public final void showLoadingOverlay() {
        Window window = Objects.requireNonNull(this.getWindow());

        InsetsAnimationCallbackBase loadingHolder = new InsetsAnimationCallbackBase(window, R.layout.content_loading_progress);
        Resources.Theme theme_obj = this.getTheme();
        Objects.requireNonNull(theme_obj);
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's windowBackground with references followed, so the overlay takes the
        // same background as the screen beneath it.
        theme_obj.resolveAttribute(android.R.attr.windowBackground, typedValue, true);
        int background = typedValue.data;

        View backgroundView = (ViewGroup) loadingHolder.root;
        backgroundView.setBackgroundColor(background);
        Drawable background_obj = backgroundView.getBackground();
        // An alpha of 250 out of 255 leaves the overlay almost opaque. The null check covers a
        // view that ends up with no background drawable.
        if (background_obj != null) background_obj.setAlpha(250);

        // addContentView stacks the overlay above the existing layout instead of replacing it, so
        // the content views created in onSetup stay in place underneath.
        window.addContentView(backgroundView, (ViewGroup.LayoutParams) loadingHolder.layoutParams);
        backgroundView.setVisibility(View.VISIBLE);

        Application app = this.getApplication();
        Objects.requireNonNull(app);

        QuranDatabase db = QuranDatabase.DEFAULT_KEY.getSecondaryInstance(app);

        int id = this.contentId;
        int type = this.contentType;

        CompletionHandle completion = new CompletionHandle();
        TaskDispatcher dispatcher = DispatcherHolder.defaultDispatcher;

        // ContentLoadTask gets the completion handle, database, id and type, and runs inside a
        // scope built on IoDispatcher.io, off the main thread.
        CommonUtils.launch(ApiClientHolder.createScope(IoDispatcher.io), null, new ContentLoadTask(completion, db, id, type, null), 3);
        // ActivityCallback is given loadingHolder, the same holder whose root view was just added,
        // so the callback can reach the overlay when the load finishes.
        completion.observe(this, new ActivityCallback(this, loadingHolder, (byte) 0));
    }

    /**
     * Picks one of three responses. A denied permission asks again for storage write access. A
     * missing audio file, when both the track and the reciter are known, offers a download. Every
     * other case, including a missing file with a null track or reciter, shows a short toast.
     */
    public final void handlePlaybackError(PlaybackError playbackError, Track track, Reciter trackItem) {
        if (playbackError == PlaybackError.PERMISSION_DENIED) {
            int permissionCheckResult = PermissionUtils.checkPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
            // -1 is PackageManager.PERMISSION_DENIED, so the Dexter request runs only when the
            // permission is not already granted. The callback runs on the calling thread because
            // of onSameThread.
            if (permissionCheckResult == -1) {
                Dexter.withContext(this).withPermission("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new PermissionCallback(this, (byte) 1)).onSameThread().check();
            }
        } else if (playbackError == PlaybackError.AUDIO_FILE_NOT_FOUND && track != null && trackItem != null) {
            Application app = this.getApplication();
            Objects.requireNonNull(app);
            // The track list comes from the QuranViewModel held by the application, and is then
            // filtered to entries whose id equals the failing track's surah number.
            TrackInfoList tracks = QuranViewModel.provider.getInstance(app).getTrackInfos();

            ArrayList filtered = new ArrayList();
            for (Object selectPredicate : tracks) {
                if (((TrackInfo) selectPredicate).id == track.surah) {
                    filtered.add(selectPredicate);
                }
            }

            // Takes the first match and needs at least one. For example, a failing track with
            // surah 36 requires a TrackInfo with id 36 in the list.
            TrackInfo trackInfo = (TrackInfo) filtered.get(0);
            Intent intent = new Intent(this, AudioDownloader.class);
            intent.setAction(ServiceActions.START_DOWNLOAD);
            // The AudioDownloader service expects the reciter id under "ruid" and the TrackInfo id
            // under "tuid". The intent is only built here and is handed to the positive button's
            // listener.
            intent.putExtra("ruid", trackItem.id);
            intent.putExtra("tuid", trackInfo.id);

            String trackName = trackInfo.name;
            String reciterName = trackItem.name;
            DialogBuilder dialog = new DialogBuilder(this);
            DialogParams builder = (DialogParams) dialog.params;
            builder.title = "\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09b0\u09a4\u09c7 \u099a\u09be\u09a8?";
            // The message puts the track name and the reciter name in parentheses ahead of fixed
            // text.
            builder.message = trackName + " (" + reciterName + ") \u0985\u09a1\u09bf\u0993 \u09b8\u09ae\u09cd\u09aa\u09c2\u09b0\u09cd\u09a8 \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09b0\u09be \u09a8\u09c7\u0987!";
            dialog.setPositiveListener(new DownloadConfirmListener(this, intent, (byte) 2));
            // The negative button gets a DismissListener that holds no reference to this activity
            // or to the intent.
            dialog.setNegativeListener(new DismissListener((byte) 3));
            dialog.show();
        } else {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * track must be non-null, because getClass throws NullPointerException otherwise. When a
     * session is active for this type, it marks play as selected, enables stop, prev and next, and
     * sizes the slider so that each step is one adapter row.
     */
    public final void updatePlayingTrack(Track track) {
        track.getClass();
        ContentPlayer player = ContentPlayer.instance;

        boolean isPlayingContent = SessionLookup.isActiveFor(this.contentType);
        if (isPlayingContent) {
            View playTrack = this.playTrackButton;
            if (playTrack == null) Preconditions.throwUninitialized("playTrack");
            playTrack.setSelected(true);

            ProgressBar slider = this.slider;
            if (slider == null) Preconditions.throwUninitialized("slider");
            ContentAdapter adapter = this.contentAdapter;
            if (adapter == null) Preconditions.throwUninitialized("contentAdapter");
            // Max is itemCount - 1, so slider values match list indices; with 7 rows the range is
            // 0 to 6.
            slider.setMax(adapter.itemCount() - 1);

            ProgressBar slider2 = this.slider;
            if (slider2 == null) Preconditions.throwUninitialized("slider");
            ContentAdapter adapter2 = this.contentAdapter;
            if (adapter2 == null) Preconditions.throwUninitialized("contentAdapter");
            // The slider position is the track's index in the adapter list, found with equals
            // through indexOf.
            slider2.setProgress(adapter2.items.indexOf(track));

            TextView totalLabel = this.totalLabel;
            if (totalLabel == null) Preconditions.throwUninitialized("totallabel");
            ContentAdapter adapter3 = this.contentAdapter;
            if (adapter3 == null) Preconditions.throwUninitialized("contentAdapter");
            totalLabel.setText(NumberFormatter.format(adapter3.itemCount()));

            View stopTrack = this.stopTrackButton;
            if (stopTrack == null) Preconditions.throwUninitialized("stopTrack");
            stopTrack.setEnabled(true);

            View prevVerse = this.prevVerseButton;
            if (prevVerse == null) Preconditions.throwUninitialized("prevVerse");
            prevVerse.setEnabled(true);

            View nextVerse = this.nextVerseButton;
            if (nextVerse == null) Preconditions.throwUninitialized("nextVerse");
            nextVerse.setEnabled(true);

            // This must come after setProgress, because for types other than 1 updateCurrentLabel
            // reads the slider's progress to build the label.
            updateCurrentLabel(track);
            return;
        }
    }

    /**
     * Moves the slider to position, refreshes the label in the same order as updatePlayingTrack,
     * and scrolls the list to the verse only while PlayerStateManager's shouldRefresh flag is set.
     */
    public final void onVerseChanged(int position, Track track, boolean smooth) {
        track.getClass();
        ContentPlayer player = ContentPlayer.instance;

        if (SessionLookup.isActiveFor(this.contentType)) {
            ProgressBar slider = this.slider;
            if (slider == null) Preconditions.throwUninitialized("slider");
            slider.setProgress(position);

            updateCurrentLabel(track);

            InstanceHolder provider = PlayerStateManager.instanceHolder;
            Application app = this.getApplication();
            Objects.requireNonNull(app);
            if (provider.getInstance(app).shouldRefresh.get()) {
                // Flags value 2 sets bit 2 only, so scrollToPosition keeps the caller's smooth
                // value and passes true as the task's last argument.
                scrollToPosition(this, position, smooth, 2);
                return;
            }
        }
    }

    /**
     * Relies on the LinearLayoutManager installed in onSetup; the cast fails for any other
     * manager. Returns RecyclerView.NO_POSITION, which is -1, when no row is laid out.
     */
    public final int getFirstVisiblePosition() {
        RecyclerView rec = this.recyclerView;
        if (rec == null) Preconditions.throwUninitialized("recyclerview");
        RecyclerView.LayoutManager layoutManager = rec.getLayoutManager();
        layoutManager.getClass();
        return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
    }

    /**
     * Runs only when type matches this screen's contentType. It disables stop, prev and next and
     * clears the play selection. It then parks the slider on the first visible row when
     * shouldRefresh is set, or on 0 otherwise.
     */
    public final void resetPlayerControls(int type) {
        if (type == this.contentType) {
            View stopTrack = this.stopTrackButton;
            if (stopTrack == null) Preconditions.throwUninitialized("stopTrack");
            stopTrack.setEnabled(false);

            View playTrack = this.playTrackButton;
            if (playTrack == null) Preconditions.throwUninitialized("playTrack");
            playTrack.setSelected(false);

            View prevVerse = this.prevVerseButton;
            if (prevVerse == null) Preconditions.throwUninitialized("prevVerse");
            prevVerse.setEnabled(false);

            View nextVerse = this.nextVerseButton;
            if (nextVerse == null) Preconditions.throwUninitialized("nextVerse");
            nextVerse.setEnabled(false);

            Application app = this.getApplication();
            Objects.requireNonNull(app);
            PlayerStateManager playerState = PlayerStateManager.instanceHolder.getInstance(app);
            int scrollPos = 0;
            if (playerState.shouldRefresh.get()) {
                scrollPos = this.getFirstVisiblePosition();
            }

            ProgressBar slider = this.slider;
            if (slider == null) Preconditions.throwUninitialized("slider");
            slider.setProgress(scrollPos);

            ContentAdapter adapter = this.contentAdapter;
            if (adapter == null) Preconditions.throwUninitialized("contentAdapter");
            // Shows the row at the slider position, so the list must hold at least scrollPos + 1
            // items; with 0 items this requires a non-empty list.
            updateCurrentLabel((Track) adapter.items.get(scrollPos));
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.content_main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    public final void refreshRecyclerView() {
        View rec = this.recyclerView;
        if (rec == null) Preconditions.throwUninitialized("recyclerview");
        rec.post(new ContentUiUpdater(this, (byte) 12));
    }

    /**
     * A null track shows "---". Type 1 shows only the verse number. Every other type shows
     * surah:verse:row, where row is the 1-based slider position.
     */
    public final void updateCurrentLabel(Track track) {
        if (track != null) {
            int verseNum = track.verse;
            int type = this.contentType;
            TextView currentLabel;
            if (type == 1) {
                currentLabel = this.currentLabel;
                if (currentLabel == null) Preconditions.throwUninitialized("currentlabel");
                String verseStr = NumberFormatter.format(verseNum);
                currentLabel.setText(verseStr);
            } else {
                currentLabel = this.currentLabel;
                if (currentLabel == null) Preconditions.throwUninitialized("currentlabel");

                String surahStr = NumberFormatter.format(track.surah);
                String verseStr = NumberFormatter.format(verseNum);
                ProgressBar slider = this.slider;
                if (slider == null) Preconditions.throwUninitialized("slider");

                // Adds 1 to the 0-based progress. For example, surah 2, verse 255 and progress 4
                // give "2:255:5", each part passed through NumberFormatter first.
                int sliderVal = slider.getProgress() + 1;
                String sliderStr = NumberFormatter.format(sliderVal);

                currentLabel.setText(StringFormatter.concat(surahStr, ":", verseStr, ":", sliderStr));
            }
            return;
        }

        TextView current = this.currentLabel;
        if (current == null) Preconditions.throwUninitialized("currentlabel");
        current.setText("---");
    }

    /**
     * Replaces the text preview's adapter with one built around the last track in the content
     * list, then posts updater 10. An empty list instead posts updater 11, and a null list returns
     * without any change.
     */
    public final void updateTextList() {
        ContentAdapter downloadAdapter = this.contentAdapter;
        if (downloadAdapter == null) Preconditions.throwUninitialized("contentAdapter");

        List data = downloadAdapter.items;
        if (data == null) return;

        boolean isEmpty = data.isEmpty();
        if (!isEmpty) {
            final int total = data.size();

            RecyclerView textRecycler = this.textRecyclerView;
            if (textRecycler == null) Preconditions.throwUninitialized("textrecyclerview");

            Application app = this.getApplication();
            Objects.requireNonNull(app);

            // Index total - 1 is the last track; the isEmpty check above keeps this at 0 or more.
            Track currentTrack = (Track) data.get(total - 1);
            MultiModeAdapter mode_adapter = new MultiModeAdapter(app, null, currentTrack, null, this.contentType, "");

            textRecycler.setAdapter(mode_adapter);

            RecyclerView textRecyclerView = this.textRecyclerView;
            if (textRecyclerView == null) Preconditions.throwUninitialized("textrecyclerview");

            RecyclerView.Adapter adapter = textRecyclerView.getAdapter();
            // Notifies the newly set adapter so the preview rebinds right away, before updater 10
            // runs on the next frame.
            if (adapter != null) adapter.notifyDataSetChanged();

            View textRecyclerView2 = this.textRecyclerView;
            if (textRecyclerView2 == null) Preconditions.throwUninitialized("textrecyclerview");

            textRecyclerView2.post(new ContentUiUpdater(this, (byte) 10));
        } else {
            View textRecyclerView = this.textRecyclerView;
            if (textRecyclerView == null) Preconditions.throwUninitialized("textrecyclerview");

            textRecyclerView.post(new ContentUiUpdater(this, (byte) 11));
        }
    }

    /**
     * Detaches this screen from the collections registry and from the player before unbinding, so
     * the service stops calling back into it. Playback stops only on a real finish, not on
     * rotation.
     */
    @Override
    public final void onDestroy() {
        if (this.isServiceBound) {
            this.isServiceBound = false;

            if (this.contentType == 3) {
                                Application app = this.getApplication();
                Objects.requireNonNull(app);
                CollectionsViewModel registry = CollectionsViewModel.getInstance(app);

                ActivityListener listener = this.activityListener;
                listener.getClass();
                registry.listeners.remove(listener);
            }

            ContentPlayer player = ContentPlayer.instance;
            ContentPlayer player1 = ContentPlayer.instance;
            if (player1 != null) {
                player1.listeners.remove(this);
            }

            this.unbindService(this.serviceConnection);

            // isChangingConfigurations is true during a rotation, so a matching session keeps
            // playing into the recreated activity. A session for another content type is never
            // stopped from here.
            if (!this.isChangingConfigurations() && SessionLookup.isActiveFor(this.contentType)) {
                ContentPlayer player2 = ContentPlayer.instance;
                if (player2 != null) {
                    player2.stopPlayback();
                }
            }
        }

        // Runs whether or not the service was bound. It unregisters the reciter adapter's observer
        // from the shared ReciterList, which outlives this screen through PlayerStateManager.
        RecitersAdapter adapter = this.reciterAdapter;
        ReciterList contentReciters = adapter.reciters;
        if (contentReciters != null) {
            ReciterObserver listener = adapter.observer;
            listener.getClass();
            contentReciters.listeners.remove(listener);
        }

        super.onDestroy();
    }

    /**
     * The toolbar's home arrow goes through the back-pressed dispatcher, so any registered back
     * callbacks still apply. The quick settings item posts updater 13 to the panel after 200 ms.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        item.getClass();
        int id = item.getItemId();

        if (id == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }

        if (id == R.id.quickpref) {
            View quickSettingPanel = this.quickSettingPanel;
            if (quickSettingPanel == null) Preconditions.throwUninitialized("quicksettingpanel");

            quickSettingPanel.postDelayed(new ContentUiUpdater(this, (byte) 13), 200L);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the flag that onResume adds, then pauses a session belonging to this content type
     * when it is playing or paused. Configuration changes are skipped, so playback survives a
     * rotation.
     */
    @Override
    public final void onPause() {
        // 128 keeps the screen on
        this.getWindow().clearFlags(128);

        // The two getState checks mean that in any other state no pause is sent at all.
        ContentPlayer player = ContentPlayer.instance;
        if (SessionLookup.getState() == PlaybackState2.PLAYING || SessionLookup.getState() == PlaybackState2.PAUSE) {
            if (!this.isChangingConfigurations() && SessionLookup.isActiveFor(this.contentType)) {
                ContentPlayer player2 = ContentPlayer.instance;
                if (player2 != null) {
                    player2.pausePlayback();
                }
            }
        }

        super.onPause();
    }

    /**
     * Re-adds the window flag that onPause clears, so the flag holds only while the screen is in
     * front.
     */
    @Override
    public final void onResume() {
        activity.onCreate(this);
        super.onResume();

        Window window = getWindow();
        androidx.view.Window.getWindow(this);
        window.addFlags(128);

        ViewPager2 pager = this.quickViewPager;
        if (pager == null) Preconditions.throwUninitialized("quickviewpager");

        RecyclerView.Adapter adapter = pager.getAdapter();
        // Rebinds the quick settings pages so they pick up preferences changed while the screen
        // was away.
        if (adapter != null) adapter.notifyDataSetChanged();

        // Type 3 content is reloaded from the database on every resume through the overlay path,
        // and returns before the plain adapter refresh.
        if (this.contentType == 3) {
            this.showLoadingOverlay();
            return;
        }

        RecyclerView.Adapter contentAdapter = this.contentAdapter;
        if (contentAdapter == null) Preconditions.throwUninitialized("contentAdapter");
        contentAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the first visible row and that row's top edge in pixels, so the list can later return
     * to the same scroll spot. For example, row 12 scrolled 40 px above the top saves position 12
     * and offset -40.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.getClass();
        super.onSaveInstanceState(outState);

        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) Preconditions.throwUninitialized("recyclerview");

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        layoutManager.getClass();

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

        int pos = linearLayoutManager.findFirstVisibleItemPosition();
        outState.putInt("position", pos);

        View view = linearLayoutManager.findViewByPosition(pos);
        // When no view is laid out for pos, for example at NO_POSITION, the offset falls back to
        // 0.
        int top = view != null ? view.getTop() : 0;
        outState.putInt("offset", top);
    }

    /**
     * Kept as the setup entry point; the bundle is stored for later restore. Views are bound
     * first, then the intent extras are read, adapters are wired, reciters are loaded, and the
     * content load and remote config fetch are started last.
     */
    @Override
    public final void onSetup(Bundle savedInstanceState) {
        super.onSetup(savedInstanceState);

        this.savedInstanceState = savedInstanceState;
        this.setContentView(R.layout.activity_content);

        // Each findViewById result is checked with getClass, which throws NullPointerException at
        // once if the layout lacks that id, instead of failing later at first use.
        View toolbar = this.findViewById(R.id.toolbar);
        toolbar.getClass();
        this.toolbar = (Toolbar) toolbar;

        View recycler = this.findViewById(R.id.recyclerview);
        recycler.getClass();
        this.recyclerView = (RecyclerView) recycler;

        View blockRepeat = this.findViewById(R.id.block_repeat_il);
        blockRepeat.getClass();
        this.blockRepeatLayout = (TextInputLayout) blockRepeat;

        View quickViewPager = this.findViewById(R.id.quickviewpager);
        quickViewPager.getClass();
        this.quickViewPager = (ViewPager2) quickViewPager;

        View prevPref = this.findViewById(R.id.prevPref);
        prevPref.getClass();
        this.prevPrefButton = (ImageButton) prevPref;

        View nextPref = this.findViewById(R.id.nextPref);
        nextPref.getClass();
        this.nextPrefButton = (ImageButton) nextPref;

        View fastscroll = this.findViewById(R.id.fastscroll);
        fastscroll.getClass();
        this.fastScroller = (FastScroller) fastscroll;

        View textrecycler = this.findViewById(R.id.textrecyclerview);
        textrecycler.getClass();
        this.textRecyclerView = (RecyclerView) textrecycler;

        View slider = this.findViewById(R.id.slider);
        slider.getClass();
        this.slider = (AppCompatSeekBar) slider;

        View totallabel = this.findViewById(R.id.totallabel);
        totallabel.getClass();
        this.totalLabel = (TextView) totallabel;

        View currlabel = this.findViewById(R.id.currentlabel);
        currlabel.getClass();
        this.currentLabel = (TextView) currlabel;

        View quicksettingpanel = this.findViewById(R.id.quickpanel);
        quicksettingpanel.getClass();
        this.quickSettingPanel = (QuickPanel) quicksettingpanel;

        View contenttitle = this.findViewById(R.id.contenttitle);
        contenttitle.getClass();
        this.contentTitle = (TextView) contenttitle;

        View contentsubtitle = this.findViewById(R.id.contentsubtitle);
        contentsubtitle.getClass();
        this.contentSubtitle = (TextView) contentsubtitle;

        View noitem = this.findViewById(R.id.noitem);
        noitem.getClass();
        this.noItemView = (TextView) noitem;

        View playernavigation = this.findViewById(R.id.player_navigation);
        playernavigation.getClass();
        this.playerNavigationPanel = (QuickPanel) playernavigation;

        View fakeitem = this.findViewById(R.id.fakeitem);
        fakeitem.getClass();
        this.fakeItem = fakeitem;

        View playTrack = this.findViewById(R.id.playTrack);
        playTrack.getClass();
        this.playTrackButton = (ImageButton) playTrack;

        View stopTrack = this.findViewById(R.id.stopTrack);
        stopTrack.getClass();
        this.stopTrackButton = (ImageButton) stopTrack;

        View prevVerse = this.findViewById(R.id.prevVerse);
        prevVerse.getClass();
        this.prevVerseButton = (ImageButton) prevVerse;

        View nextVerse = this.findViewById(R.id.nextVerse);
        nextVerse.getClass();
        this.nextVerseButton = (ImageButton) nextVerse;

        View updown = this.findViewById(R.id.updown);
        updown.getClass();
        this.upDownButton = (ImageButton) updown;

        View scrolltoggle = this.findViewById(R.id.scrolltoggle);
        scrolltoggle.getClass();
        this.scrollToggleButton = (MaterialButton) scrolltoggle;

        View rangetoggle = this.findViewById(R.id.rangetoggle);
        rangetoggle.getClass();
        MaterialButton rangeToggle = (MaterialButton) rangetoggle;

        View reciterlist = this.findViewById(R.id.recitersRecyclerView);
        reciterlist.getClass();
        this.reciterRecyclerView = (RecyclerView) reciterlist;

        View verserepeat = this.findViewById(R.id.verse_repeat);
        verserepeat.getClass();
        this.verseRepeatView = (AutoCompleteTextView) verserepeat;

        Intent intent = this.getIntent();
        Objects.requireNonNull(intent);
        // Defaults are type 1, id 1 and pos -1 when an extra is missing. contentType must be set
        // before the adapters below are built, since they read it.
        int type = intent.getIntExtra("type", 1);
        this.contentType = type;

        intent = this.getIntent();
        Objects.requireNonNull(intent);
        this.contentId = intent.getIntExtra("id", 1);

        intent = this.getIntent();
        Objects.requireNonNull(intent);
        this.initialPosition = intent.getIntExtra("pos", -1);

        Toolbar toolbarRef = this.toolbar;
        if (toolbarRef == null) Preconditions.throwUninitialized("toolbar");
        this.setActionToolbar(toolbarRef);

        // The action bar controller is fetched again for each step and may be null, in which case
        // that step is skipped.
        ActionBarController actionBar = this.getActionBarController();
        if (actionBar != null) actionBar.prepare();

        actionBar = this.getActionBarController();
        if (actionBar != null) actionBar.setHomeEnabled(true);

        actionBar = this.getActionBarController();
        if (actionBar != null) actionBar.apply();

        // Volume keys adjust the music stream while this screen is in front, even when nothing is
        // playing.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        ContentAdapter adapter = new ContentAdapter(Objects.requireNonNull(this.getApplication()));
        this.contentAdapter = adapter;
        adapter.contentType = this.contentType;
        // Setting itemClickListener routes row taps and menu taps to onItemAction.
        adapter.itemClickListener = this;

        LinearLayoutManager linear_layout_manager = new LinearLayoutManager(this);
        RecyclerView recycler_view = this.recyclerView;
        if (recycler_view == null) Preconditions.throwUninitialized("recyclerview");
        recycler_view.setLayoutManager(linear_layout_manager);

        recycler_view = this.recyclerView;
        if (recycler_view == null) Preconditions.throwUninitialized("recyclerview");
        // With nested scrolling off, the list does not pass scroll deltas to a scrolling parent.
        recycler_view.setNestedScrollingEnabled(false);

        recycler_view = this.recyclerView;
        if (recycler_view == null) Preconditions.throwUninitialized("recyclerview");
        ContentAdapter adapter2 = this.contentAdapter;
        if (adapter2 == null) Preconditions.throwUninitialized("contentAdapter");
        recycler_view.setAdapter(adapter2);

        recycler_view = this.reciterRecyclerView;
        if (recycler_view == null) Preconditions.throwUninitialized("recitersRecyclerView");
        WeakHashMap view_compat = ViewCompatState.viewMap;
        recycler_view.setNestedScrollingEnabled(false);

        InstanceHolder helper = PlayerStateManager.instanceHolder;
        Application application = this.getApplication();
        Objects.requireNonNull(application);

        PlayerStateManager player_mgr = helper.getInstance(application);
        CompletionHandle completion = new CompletionHandle();

        // Reciters are cached on the application-wide PlayerStateManager. The first screen loads
        // them with ReciterLoadTask on the IO scope, and later screens set the cached list as the
        // result directly. Either way ReciterListObserver receives it through the same completion
        // handle.
        if (player_mgr.contentReciters == null) {
            TaskDispatcher default_dispatcher = DispatcherHolder.defaultDispatcher;
            CommonUtils.launch(ApiClientHolder.createScope(IoDispatcher.io), null, new ReciterLoadTask(completion, player_mgr, null, (byte) 0), 3);
        } else {
            ReciterList reciters = player_mgr.contentReciters;
            if (reciters == null) Preconditions.throwUninitialized("contentReciterList");
            completion.setResult(reciters);
        }

        completion.observe(this, new ReciterListObserver(this, (byte) 0));

        recycler_view = this.reciterRecyclerView;
        if (recycler_view == null) Preconditions.throwUninitialized("recitersRecyclerView");
        recycler_view.addOnItemTouchListener(new ReciterScrollHandler(this));

        recycler_view = this.reciterRecyclerView;
        if (recycler_view == null) Preconditions.throwUninitialized("recitersRecyclerView");
        recycler_view.setAdapter(this.reciterAdapter);

        TextInputLayout blockLayout = this.blockRepeatLayout;
        if (blockLayout == null) Preconditions.throwUninitialized("block_repeat_il");
        blockLayout.setEnabled(false);

        // A LinkedHashSet keeps insertion order, so TajweedRuleAdapter receives TEXT, DISPLAY and
        // OTHERS in that order, with no duplicates.
        LinkedHashSet modes = new LinkedHashSet();
        modes.add(PageType.TEXT);
        modes.add(PageType.DISPLAY);
        modes.add(PageType.OTHERS);

        ViewPager2 viewPager2 = this.quickViewPager;
        if (viewPager2 == null) Preconditions.throwUninitialized("quickviewpager");

        Application app = Objects.requireNonNull(this.getApplication());
        TajweedRuleAdapter tajweed_adapter = new TajweedRuleAdapter(app, modes);
        viewPager2.setAdapter(tajweed_adapter);

        viewPager2 = this.quickViewPager;
        if (viewPager2 == null) Preconditions.throwUninitialized("quickviewpager");
        // Opens the second page, index 1, with no scroll animation.
        viewPager2.setCurrentItem(1, false);

        viewPager2 = this.quickViewPager;
        if (viewPager2 == null) Preconditions.throwUninitialized("quickviewpager");
        viewPager2.registerOnPageChangeCallback(new PageChangeDispatcher(this, (byte) 1));

        View prevPrefBtn = this.prevPrefButton;
        if (prevPrefBtn == null) Preconditions.throwUninitialized("prevPref");
        // The prev and next buttons get ContentClickListener variants 0 and 3 respectively.
        prevPrefBtn.setOnClickListener(new ContentClickListener(this, (byte) 0));

        View nextPrefBtn = this.nextPrefButton;
        if (nextPrefBtn == null) Preconditions.throwUninitialized("nextPref");
        nextPrefBtn.setOnClickListener(new ContentClickListener(this, (byte) 3));

        FastScroller scroller = this.fastScroller;
        if (scroller == null) Preconditions.throwUninitialized("fastscroll");
        scroller.setViewProvider(new ScrollerViewProvider());

        scroller = this.fastScroller;
        if (scroller == null) Preconditions.throwUninitialized("fastscroll");
        RecyclerView recyclerview = this.recyclerView;
        if (recyclerview == null) Preconditions.throwUninitialized("recyclerview");
        // The fast scroller is tied to the main content list, not to the text preview list.
        scroller.setRecyclerView(recyclerview);

        RecyclerView textrecyclerview = this.textRecyclerView;
        if (textrecyclerview == null) Preconditions.throwUninitialized("textrecyclerview");

        Application application2 = this.getApplication();
        Objects.requireNonNull(application2);

        // The preview starts with a null track. updateTextList later swaps in an adapter built
        // around a real track.
        MultiModeAdapter multi_mode_adapter = new MultiModeAdapter(application2, null, null, null, this.contentType, "");
        textrecyclerview.setAdapter(multi_mode_adapter);

        textrecyclerview = this.textRecyclerView;
        if (textrecyclerview == null) Preconditions.throwUninitialized("textrecyclerview");
        // These calls, together with the descendant focus setting below, keep the preview from
        // taking taps or focus, so it acts only as a display.
        textrecyclerview.setClickable(false);

        textrecyclerview = this.textRecyclerView;
        if (textrecyclerview == null) Preconditions.throwUninitialized("textrecyclerview");
        textrecyclerview.setFocusable(false);

        textrecyclerview = this.textRecyclerView;
        if (textrecyclerview == null) Preconditions.throwUninitialized("textrecyclerview");
        textrecyclerview.setFocusableInTouchMode(false);

        textrecyclerview = this.textRecyclerView;
        if (textrecyclerview == null) Preconditions.throwUninitialized("textrecyclerview");
        // 393216 blocks focus for all descendants
        textrecyclerview.setDescendantFocusability(393216);

        // LayoutParamsHelper.configureForApi28 is applied only on API level 28 and above.
        if (Build.VERSION.SDK_INT >= 28) {
            textrecyclerview = this.textRecyclerView;
            if (textrecyclerview == null) Preconditions.throwUninitialized("textrecyclerview");
            LayoutParamsHelper.configureForApi28(textrecyclerview);
        }

        // Starts the first content load after all views and adapters are in place, because the
        // overlay is laid over the finished layout.
        this.showLoadingOverlay();

        // Fetches remote config from the Firebase component. ActionHandler, holding both the
        // config and this activity, runs when the fetch completes.
        RemoteConfig config = ((RemoteConfigComponent) FirebaseApp.getInstance().get(RemoteConfigComponent.class)).getConfig();
        config.getClass();

        ActionHandler listener = new ActionHandler(config, this, (byte) 9);
        config.fetchConfig().addCompletionListener(listener);
    }

    /**
     * A tap on the row's menu view opens a popup, where the tosurah entry is hidden for types 1
     * and 2. Any other tap opens TafseerActivity for the row's surah and verse, read from the
     * adapter list at position, not from item.
     */
    @Override
    public final void onItemAction(View view, int position, Object item, int type) {
        Track track = (Track) item;
        view.getClass();
        track.getClass();

        int view_id = view.getId();
        if (view_id == R.id.menu) {
            PopupMenu popup = new PopupMenu(this, view);
            popup.inflate(R.menu.content_menu);

            int type_flag = this.contentType;
            boolean is_not_full_page = type_flag == 1 || type_flag == 2;
            if (is_not_full_page) {
                MenuItem to_surah = popup.getMenu().findItem(R.id.tosurah);
                to_surah.setVisible(false);
            }

            // The listener receives the row position, so a menu choice applies to that row.
            popup.setOnMenuItemClickListener(new MenuItemActionListener(this, position, (byte) 0));
            popup.show();
        } else {
            Intent tafseer_intent = new Intent(this, TafseerActivity.class);

            ContentAdapter download_adapter = this.contentAdapter;
            if (download_adapter == null) Preconditions.throwUninitialized("contentAdapter");

            List data = download_adapter.items;
            data.getClass();

            Track current_track = (Track) data.get(position);
            int surah_id = current_track.surah;
            tafseer_intent.putExtra("sura", surah_id);

            download_adapter = this.contentAdapter;
            if (download_adapter == null) Preconditions.throwUninitialized("contentAdapter");

            data = download_adapter.items;
            data.getClass();

            current_track = (Track) data.get(position);
            int verse_id = current_track.verse;
            tafseer_intent.putExtra("verse", verse_id);

            this.startActivity(tafseer_intent);
        }
    }

    // bits of flags stand in for arguments the caller left out
    public static void scrollToPosition(ContentActivity activity, int scroll_pos, boolean smooth_scroll, int flags) {
        // Bit 2 becomes the task's last argument, and bit 4 forces smooth_scroll to false. For
        // example, flags 2 keep the caller's smooth value and pass true; flags 6 pass false and
        // true.
        boolean is_smooth_scroll = (flags & 2) != 0;
        if ((flags & 4) != 0) {
            smooth_scroll = false;
        }

        RecyclerView recyclerview = activity.recyclerView;
        if (recyclerview == null) Preconditions.throwUninitialized("recyclerview");

        // Stopping any fling first means the posted task starts from a list at rest.
        recyclerview.stopScroll();

        View focused_view = activity.recyclerView;
        if (focused_view == null) Preconditions.throwUninitialized("recyclerview");

        // Posting defers the scroll until after the list's current layout pass, so the target
        // position is measured against up-to-date rows.
        focused_view.post(new ScrollToPositionTask(activity, scroll_pos, smooth_scroll, is_smooth_scroll));
    }

    static {
        // INITIAL_VALUE is fixed at 0 when the class is loaded.
        INITIAL_VALUE = 0;
    }

}
