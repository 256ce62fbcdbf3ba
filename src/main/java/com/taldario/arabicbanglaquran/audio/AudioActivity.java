/*
 * Audio player screen. It binds its views in onActivityCreate, reflects player state in
 * updatePlaybackState and resetPlayerLabels, enables the repeat options in updateRepeatViews and
 * asks before starting a download in confirmDownload. View fields stay null until onActivityCreate
 * runs; updatePlaybackState, updateRepeatViews and resetPlayerLabels check each field they use and
 * throw through PropertyChecks.throwUninitialized if it is still null, so they must only run after
 * creation. The last played state comes either from the cached PlayerStateManager value or from a
 * loader on an IO scope, and both reach the observer through one CompletionHandle. onDestroy
 * undoes the service binding and detaches the reciter list observer.
 */
package com.taldario.arabicbanglaquran.audio;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.audio.service.QuranPlayer;
import com.taldario.arabicbanglaquran.download.audio.service.AudioDownloader;
import com.taldario.arabicbanglaquran.widget.PlayerTabLayout;
import com.taldario.module.quickpanel.QuickPanel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ActionHandler;
import unnamed.ApiClientHolder;
import unnamed.AudioActivityObserver;
import unnamed.BaseActivity;
import unnamed.CommonUtils;
import unnamed.CompletionHandle;
import unnamed.ConfigComponent;
import unnamed.DialogBuilder;
import unnamed.DialogParams;
import unnamed.DismissListener;
import unnamed.DispatcherHolder;
import unnamed.ServiceActions;
import unnamed.IoDispatcher;
import unnamed.LastPlayed;
import unnamed.NumberFormatter;
import unnamed.PlayerListener;
import unnamed.PlaybackReceiver;
import unnamed.PlayerPagerAdapter;
import unnamed.PlayerEventListener;
import unnamed.PlayerState;
import unnamed.PlayerStateLoader;
import unnamed.PlayerStateManager;
import unnamed.PropertyChecks;
import unnamed.QuranViewModel;
import unnamed.Reciter;
import unnamed.ReciterList;
import unnamed.ReciterObserver;
import unnamed.RecitersAdapter;
import unnamed.RemoteConfig;
import unnamed.RepeatSettings;
import unnamed.ServiceConnectionHandler;
import unnamed.ServiceRegistry;
import unnamed.StartDownloadAction;
import unnamed.TaskDispatcher;
import unnamed.AppActionBar;
import unnamed.TrackInfo;
import unnamed.TrackInfoList;
import unnamed.TrackItem;
import unnamed.TrackListBackCallback;
import unnamed.TrackListFragment;

public final class AudioActivity extends BaseActivity implements PlayerListener {
    public ViewPager2 viewpager;
    public RecyclerView recitersRecyclerView;
    public SeekBar progressSlider;
    public TextView currentLabel;
    public TextView totalLabel;
    public ImageButton prevTrackButton;
    public ImageButton prevVerseButton;
    public ImageButton playTrackButton;
    public ImageButton nextVerseButton;
    public ImageButton nextTrackButton;
    public ViewGroup controlsContainer;
    /**
     * Set while the player service is bound; onDestroy checks and clears it, so unbindService runs
     * once per binding.
     */
    public boolean isServiceBound;
    /**
     * Repeat counters read by updateRepeatViews; like the views, this must be set before that
     * method runs.
     */
    public RepeatSettings repeat;
    public Toolbar toolbar;
    public PlayerTabLayout tablayout;
    public PlayerState playerState;
    public MaterialButton repeatPlaylistButton;
    public MaterialButton playOneAfterOneButton;
    public MaterialButtonToggleGroup repeatPlaylistGroup;
    public AutoCompleteTextView surah_repeat;
    public AutoCompleteTextView verse_repeat;
    public PlayerPagerAdapter playerPager;
    /**
     * Copy-on-write list, so it can be iterated while fragments are added or removed without a
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<TrackListFragment> listeners = new CopyOnWriteArrayList<>();
    public final ServiceConnectionHandler serviceConnection = new ServiceConnectionHandler(this, (byte) 0);
    public final PlayerEventListener seekBarListener = new PlayerEventListener(this, (byte) 0);
    public final RecitersAdapter recitersAdapter = new RecitersAdapter();
    public final PlaybackReceiver repeatModeListener = new PlaybackReceiver(this);

    public static final int DEFAULT_MODE = 0;

    public static final int DEFAULT_TYPE = 0;

    /**
     * Prepares a START_DOWNLOAD intent for AudioDownloader that carries the reciter id as "ruid"
     * and the track id as "tuid", looks up the display names and shows a confirmation dialog. The
     * intent is only used by the positive action.
     */
    public final void confirmDownload(int reciterId, int trackId) {
        Intent downloadIntent = new Intent(this, AudioDownloader.class);
        downloadIntent.setAction(ServiceActions.START_DOWNLOAD);
        downloadIntent.putExtra("ruid", reciterId);
        downloadIntent.putExtra("tuid", trackId);

        Application app = this.getApplication();
        app.getClass();
        TrackInfoList trackList = QuranViewModel.provider.getInstance(app).getTrackInfos();
        List<TrackInfo> filteredTracks = new ArrayList<>();
        // Only the first track with a matching id is used; if none matches, get(0) throws
        // IndexOutOfBoundsException and no dialog is shown.
        for (Object item : trackList) {
            if (((TrackInfo) item).id == trackId) {
                filteredTracks.add((TrackInfo) item);
            }
        }
        String trackTitle = filteredTracks.get(0).name;

        Application appRef = this.getApplication();
        appRef.getClass();
        List<Reciter> reciterList = PlayerStateManager.instanceHolder.getInstance(appRef).getReciters();
        List<Reciter> filteredReciters = new ArrayList<>();
        // Same lookup for reciters, with the same failure when the id is unknown.
        for (Object item : reciterList) {
            if (((Reciter) item).id == reciterId) {
                filteredReciters.add((Reciter) item);
            }
        }
        String reciterName = filteredReciters.get(0).name;

        DialogBuilder dialogBuilder = new DialogBuilder(this);
        ((DialogParams) dialogBuilder.params).title = "ডাউনলোড করতে চান?";
        ((DialogParams) dialogBuilder.params).message = trackTitle + " (" + reciterName
                + ") \u0985\u09a1\u09bf\u0993 \u09b8\u09ae\u09cd\u09aa\u09c2\u09b0\u09cd\u09a8 \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09b0\u09be \u09a8\u09c7\u0987!";
        // The intent built above goes to the positive action, so nothing reaches the downloader
        // until the user confirms.
        dialogBuilder.setPositiveAction(new StartDownloadAction(this, downloadIntent, (byte) 0));
        dialogBuilder.setNegativeAction(new DismissListener((byte) 0));
        dialogBuilder.show();
    }

    /**
     * State ordinal 0 selects the play button and 1 clears it; both then continue to set up the
     * slider and labels for trackItem. Ordinal 2 zeroes the slider and resets the labels, and any
     * other ordinal only resets the labels; in those cases trackItem and progress are not used.
     */
    public final void updatePlaybackState(PlayerState state, TrackItem trackItem, int progress) {
        state.getClass();
        switch (state.ordinal()) {
            case 0: {
                // trackItem must be non-null for ordinals 0 and 1; otherwise getClass throws
                // NullPointerException.
                trackItem.getClass();
                View playButton = this.playTrackButton;
                if (playButton != null) {
                    playButton.setSelected(true);
                } else {
                    PropertyChecks.throwUninitialized("playTrack");
                    throw null;
                }
                break;
            }
            case 1: {
                trackItem.getClass();
                View playButton = this.playTrackButton;
                if (playButton != null) {
                    playButton.setSelected(false);
                } else {
                    PropertyChecks.throwUninitialized("playTrack");
                    throw null;
                }
                break;
            }
            case 2: {
                ProgressBar seekBar = progressSlider;
                if (seekBar != null) {
                    seekBar.setProgress(0);
                    resetPlayerLabels();
                } else {
                    PropertyChecks.throwUninitialized("slider");
                    throw null;
                }
                return;
            }
            default:
                resetPlayerLabels();
                return;
        }

        ProgressBar seekBar = progressSlider;
        if (seekBar != null) {
            // progress is a 1-based verse number and the slider is 0-based. For a track with 7
            // ayahs and progress 3, the max becomes 6, the slider sits at 2 and the labels show 3
            // and 7.
            seekBar.setMax(trackItem.getInfo().ayahCount - 1);
        } else {
            PropertyChecks.throwUninitialized("slider");
            throw null;
        }

        progressSlider.setProgress(progress - 1);
        TextView currentTime = this.currentLabel;
        if (currentTime != null) {
            currentTime.setText(NumberFormatter.format(progress));
        } else {
            PropertyChecks.throwUninitialized("currentlabel");
            throw null;
        }

        TextView totalTime = this.totalLabel;
        if (totalTime != null) {
            totalTime.setText(NumberFormatter.format(trackItem.getInfo().ayahCount));
        } else {
            PropertyChecks.throwUninitialized("totallabel");
            throw null;
        }

        ViewGroup controls = this.controlsContainer;
        if (controls != null) {
            // Controls are enabled again here, after resetPlayerLabels may have disabled them.
            NumberFormatter.setViewEnabled(controls, true, controls);
        } else {
            PropertyChecks.throwUninitialized("controlls");
            throw null;
        }
    }

    /**
     * The repeat playlist group is enabled only when both the surah and the verse repeat counts
     * are non-zero. For example, surah 2 with verse 0 disables it, and surah 2 with verse 1
     * enables it.
     */
    public final void updateRepeatViews() {
        RepeatSettings repeat = this.repeat;
        if (repeat == null) {
            PropertyChecks.throwUninitialized("repeat");
            throw null;
        }
        if (repeat.surahCount.get() == 0) {
        } else {
            RepeatSettings repeatCheck = this.repeat;
            if (repeatCheck == null) {
                PropertyChecks.throwUninitialized("repeat");
                throw null;
            }
            if (repeatCheck.verseCount.get() == 0) {
            } else {
                MaterialButtonToggleGroup group = this.repeatPlaylistGroup;
                if (group != null) {
                    NumberFormatter.setViewEnabled(group, true, group);
                    return;
                } else {
                    PropertyChecks.throwUninitialized("repeatplaylistgroup");
                    throw null;
                }
            }
        }

        MaterialButtonToggleGroup group = this.repeatPlaylistGroup;
        if (group != null) {
            NumberFormatter.setViewEnabled(group, false, group);
        } else {
            PropertyChecks.throwUninitialized("repeatplaylistgroup");
            throw null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unbinding happens only for a bound connection. The activity is also removed from the
        // player's activity list when a player instance exists, so the service no longer holds
        // this activity.
        if (isServiceBound) {
            isServiceBound = false;
            QuranPlayer player = QuranPlayer.instance;
            QuranPlayer instance = QuranPlayer.instance;
            if (instance != null) {
                instance.activities.remove(this);
            }
            unbindService(serviceConnection);
        }

        RecitersAdapter helper = this.recitersAdapter;
        ReciterList player = helper.reciters;
        // If a reciter list was attached, the adapter's observer is removed from its listeners, so
        // the list stops notifying this screen's adapter.
        if (player != null) {
            ReciterObserver listener = helper.observer;
            listener.getClass();
            player.listeners.remove(listener);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        item.getClass();
        // The toolbar's home button goes through the back dispatcher, so registered callbacks such
        // as TrackListBackCallback handle it like a back press.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        setContentView(R.layout.activity_audio);
        
        View view = findViewById(R.id.toolbar);
        // getClass makes a missing view fail here with NullPointerException, rather than later in
        // a method that uses it.
        view.getClass();
        toolbar = (Toolbar) view;
        
        view = findViewById(R.id.viewpager);
        view.getClass();
        viewpager = (ViewPager2) view;
        
        view = findViewById(R.id.tablayout);
        view.getClass();
        tablayout = (PlayerTabLayout) view;
        
        view = findViewById(R.id.slider);
        view.getClass();
        progressSlider = (SeekBar) view;
        
        view = findViewById(R.id.controlls);
        view.getClass();
        controlsContainer = (ViewGroup) view;
        
        view = findViewById(R.id.player_navigation);
        view.getClass();
        QuickPanel quickPanel = (QuickPanel) view;
        
        view = findViewById(R.id.prevTrack);
        view.getClass();
        prevTrackButton = (ImageButton) view;
        
        view = findViewById(R.id.prevVerse);
        view.getClass();
        prevVerseButton = (ImageButton) view;
        
        view = findViewById(R.id.playTrack);
        view.getClass();
        playTrackButton = (ImageButton) view;
        
        view = findViewById(R.id.nextVerse);
        view.getClass();
        nextVerseButton = (ImageButton) view;
        
        view = findViewById(R.id.nextTrack);
        view.getClass();
        nextTrackButton = (ImageButton) view;
        
        view = findViewById(R.id.currentlabel);
        view.getClass();
        currentLabel = (TextView) view;
        
        view = findViewById(R.id.totallabel);
        view.getClass();
        totalLabel = (TextView) view;
        
        view = findViewById(R.id.repeatplaylist);
        view.getClass();
        repeatPlaylistButton = (MaterialButton) view;
        
        view = findViewById(R.id.playoneafterone);
        view.getClass();
        playOneAfterOneButton = (MaterialButton) view;
        
        view = findViewById(R.id.repeatplaylistgroup);
        view.getClass();
        repeatPlaylistGroup = (MaterialButtonToggleGroup) view;
        
        view = findViewById(R.id.surah_repeat);
        view.getClass();
        surah_repeat = (AutoCompleteTextView) view;
        
        view = findViewById(R.id.verse_repeat);
        view.getClass();
        verse_repeat = (AutoCompleteTextView) view;
        
        view = findViewById(R.id.recitersRecyclerView);
        view.getClass();
        recitersRecyclerView = (RecyclerView) view;

        Toolbar toolbarInstance = this.toolbar;
        if (toolbarInstance != null) {
            setToolbar(toolbarInstance);
            AppActionBar actionBar = getAppActionBar();
            if (actionBar != null) {
                // The up arrow shows only when this activity is not the root of its task, that is,
                // when another activity sits below it.
                actionBar.setHomeAsUpEnabled(!this.isTaskRoot());
            }
            AppActionBar actionBarInstance = getAppActionBar();
            if (actionBarInstance != null) {
                this.isTaskRoot();
                actionBarInstance.enableHomeButton();
            }
            AppActionBar actionBarRef = getAppActionBar();
            if (actionBarRef != null) {
                actionBarRef.hideTitle();
            }
            // Hardware volume keys adjust the music stream while this screen is in front.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            PlayerStateManager state = PlayerStateManager.instanceHolder.getInstance(this.getApplication());
            CompletionHandle handle = new CompletionHandle();
            // Without a cached last played entry, a PlayerStateLoader is launched on an IO scope
            // to fill the handle; with one, the handle gets it at once. Either way the observer
            // registered below receives the value.
            if (state.lastPlayed == null) {
                TaskDispatcher dispatcher = DispatcherHolder.io;
                CommonUtils.launch(ApiClientHolder.createScope(IoDispatcher.instance), null, new PlayerStateLoader(handle, state, null, (byte) 1), 3);
            } else {
                LastPlayed lastPlayedInstance = state.lastPlayed;
                if (lastPlayedInstance != null) {
                    handle.setValue(lastPlayedInstance);
                } else {
                    PropertyChecks.throwUninitialized("lastPlayed");
                    throw null;
                }
            }

            // Observation is tied to this activity's lifecycle, so updates stop when it is
            // destroyed.
            handle.observe(this, new AudioActivityObserver(this, (byte) 0));
            getOnBackPressedDispatcher().addCallback(this, new TrackListBackCallback(this));
            RemoteConfig config = ((ConfigComponent) ServiceRegistry.getInstance().get(ConfigComponent.class)).getDefault();
            config.getClass();
            // Starts a fetch of the default remote config; its result goes to an ActionHandler
            // holding this activity.
            config.fetch().addListener(new ActionHandler(config, this, (byte) 1));
            return;
        }
        PropertyChecks.throwUninitialized("toolbar");
        throw null;
    }

    /**
     * Disables the controls, clears the play button selection and sets both labels to "---";
     * updatePlaybackState calls it for ordinal 2 and for unlisted states. Each view is checked in
     * turn, and the first unbound one throws, leaving the earlier changes applied.
     */
    public final void resetPlayerLabels() {
        ViewGroup controls = this.controlsContainer;
        if (controls != null) {
            NumberFormatter.setViewEnabled(controls, false, controls);
            View playButton = this.playTrackButton;
            if (playButton != null) {
                playButton.setSelected(false);
                TextView totalTime = this.totalLabel;
                if (totalTime != null) {
                    totalTime.setText("---");
                    TextView currentTime = this.currentLabel;
                    if (currentTime != null) {
                        currentTime.setText("---");
                        return;
                    } else {
                        PropertyChecks.throwUninitialized("currentlabel");
                        throw null;
                    }
                } else {
                    PropertyChecks.throwUninitialized("totallabel");
                    throw null;
                }
            } else {
                PropertyChecks.throwUninitialized("playTrack");
                throw null;
            }
        } else {
            PropertyChecks.throwUninitialized("controlls");
            throw null;
        }
    }
}
