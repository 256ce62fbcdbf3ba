/*
 * Reacts to values for AudioActivity, with the type byte picking the reaction. Type 0 gets the
 * last-played info and builds the player screen: pager tabs, tab mediator, control listeners,
 * repeat-settings and reciter observers, and the player service start and bind. Type 1 pushes a
 * reciter list into the reciters adapter. Any other type gets repeat settings and syncs the repeat
 * toggle group and the two count dropdowns. The type 0 branch creates the type 2 and type 1
 * observers itself, after the tabs are attached.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.tabs.TabLayoutMediator;
import com.taldario.arabicbanglaquran.App;
import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.audio.AudioActivity;
import com.taldario.arabicbanglaquran.audio.service.QuranPlayer;
import com.taldario.arabicbanglaquran.widget.PlayerTabLayout;

import java.util.ArrayList;

public final class AudioActivityObserver implements ValueObserver {
    /**
     * Selects the branch of onChanged: 0 builds the screen, 1 fills reciters, anything else
     * applies repeat settings.
     */
    public final byte type;
    public final AudioActivity activity;

    public AudioActivityObserver(AudioActivity audioActivity, byte type) {
        this.type = type;
        this.activity = audioActivity;
    }

    @Override // unnamed.ValueObserver
    public final void onChanged(Object value) {
        AudioActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                LastPlayed info = (LastPlayed) value;
                // The adapter is built only on the first emission, and later emissions reuse it so
                // tabs are not added twice. The tabs go in at positions 0 favorites (uid 2), 1
                // playlists, 2 all tracks (uid 1) and 3 downloader, and the position choice below
                // depends on this order.
                if (activity.playerPager == null) {
                    PlayerPagerAdapter pagerAdapter = activity.playerPager = new PlayerPagerAdapter(activity);
                    TrackListFragment favorites = new TrackListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("uid", 2);
                    favorites.setArguments(bundle);
                    String favoritesTitle = activity.getApplication().getResources().getString(R.string.audio_nav_favorites);
                    pagerAdapter.addFragment(favorites, favoritesTitle);
                    PlaylistsFragment playlists = new PlaylistsFragment();
                    String playlistsTitle = activity.getApplication().getResources().getString(R.string.audio_nav_playlists);
                    activity.playerPager.addFragment(playlists, playlistsTitle);
                    TrackListFragment all = new TrackListFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("uid", 1);
                    all.setArguments(bundle1);
                    String allTitle = activity.getApplication().getResources().getString(R.string.audio_nav_all);
                    activity.playerPager.addFragment(all, allTitle);
                    DownloaderFragment downloader = new DownloaderFragment();
                    String downloaderTitle = activity.getApplication().getResources().getString(R.string.audio_nav_downloader);
                    activity.playerPager.addFragment(downloader, downloaderTitle);
                }
                activity.viewpager.setNestedScrollingEnabled(false);
                activity.tablayout.setVisibility(View.INVISIBLE);
                activity.tablayout.setNormalTextSize(14.0F);
                activity.tablayout.setSelectedZoomParcentage(50);
                activity.viewpager.setAdapter(activity.playerPager);
                // Pick the initial tab from the list uid: 2 opens favorites, 1 and -1 open all tracks.
                int listUid = info.playlistId;
                int position;
                if (listUid != -1) {
                    if (listUid != 1) {
                        // Any other uid opens the playlists tab; for example, playlistId 7 gives
                        // position 1.
                        position = listUid == 2 ? 0 : 1;
                    } else {
                        position = 2;
                    }
                } else {
                    position = 2;
                }
                activity.viewpager.setCurrentItem(position, false);
                // With four fragments the limit is 3, which covers every page on either side, so
                // no page is dropped as the user switches tabs.
                activity.viewpager.setOffscreenPageLimit(activity.playerPager.fragments.size() - 1);
                // The tabs stay transparent until the mediator is attached, then fade in to full
                // opacity over 200 ms further down.
                activity.tablayout.setAlpha(0.0F);
                PlayerTabLayout tabLayout = activity.tablayout;
                ViewPager2 viewPager = activity.viewpager;
                ArrayList titles = activity.playerPager.titles;
                ListBackedCallback strategy = new ListBackedCallback(titles, (byte) 10);
                TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, strategy);
                    // TabLayoutMediator needs the pager's adapter when it attaches, so the adapter
                    // set above must stay before this check; without an adapter this branch
                    // throws.
                    if (viewPager.getAdapter() != null) {
                        mediator.attach();
                        // The current item was set without animation above, so the tab indicator
                        // is moved to match it here.
                        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0F, true, true);
                        tabLayout.post(new DeferredAction(tabLayout, viewPager, (byte) 14));
                        viewPager.registerOnPageChangeCallback(tabLayout.pageChangeListener);
                        tabLayout.viewPager = viewPager;
                        activity.tablayout.setVisibility(View.VISIBLE);
                        activity.tablayout.animate().alpha(1.0F).setDuration(200L).start();
                        activity.resetPlayerLabels();
                        // The five control buttons get listeners 0 to 4 in screen order: previous
                        // track, previous verse, play, next verse, next track.
                        activity.prevTrackButton.setOnClickListener(new PlayerControlListener((byte) 0));
                        activity.prevVerseButton.setOnClickListener(new PlayerControlListener((byte) 1));
                        activity.playTrackButton.setOnClickListener(new PlayerControlListener((byte) 2));
                        activity.nextVerseButton.setOnClickListener(new PlayerControlListener((byte) 3));
                        activity.nextTrackButton.setOnClickListener(new PlayerControlListener((byte) 4));
                        activity.progressSlider.setOnSeekBarChangeListener(activity.seekBarListener);
                        InstanceHolder companion = PlayerStateManager.Companion;
                        Application application = activity.getApplication();
                        PlayerStateManager repository = companion.getInstance(application);
                        CompletionHandle repeatValue = new CompletionHandle();
                        // The cached repeat state is used when the repository already holds one.
                        // Otherwise PlayerStateLoader is launched on the IO dispatcher and is
                        // given repeatValue. In both cases the type 2 observer registered next
                        // handles the settings.
                        if (repository.repeatState == null) {
                            CoroutineLauncher.launch(ApiClientHolder.createScope(IoDispatcher.INSTANCE), null, new PlayerStateLoader(repeatValue, repository, null, (byte) 5), 3);
                        } else {
                            repeatValue.setValue(repository.repeatState);
                        }
                        repeatValue.observe(activity, new AudioActivityObserver(activity, (byte) 2));
                        activity.recitersRecyclerView.setNestedScrollingEnabled(false);
                        Application application1 = activity.getApplication();
                        // The reciter list from the repository is handled by a type 1 observer
                        // tied to the activity's lifecycle.
                        companion.getInstance(application1).fetchReciters().observe(activity, new AudioActivityObserver(activity, (byte) 1));
                        activity.recitersRecyclerView.addItemDecoration(new ReciterListDecoration(activity));
                        activity.recitersRecyclerView.setAdapter(activity.recitersAdapter);
                        Intent intent = new Intent(activity, QuranPlayer.class);
                        // The player service is started only when no instance exists, but it is
                        // bound every time.
                        if (QuranPlayer.instance == null) {
                            activity.startService(intent);
                        }
                        activity.bindService(intent, activity.serviceConnection, Context.BIND_AUTO_CREATE);
                        // Records the player item as checked in the app-wide checkedItems map.
                        App.checkedItems.put(R.id.player, true);
                    } else {
                        throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
                    }
                return;
            }
            case 1: {
                ReciterList reciters = (ReciterList) value;
                RecitersAdapter recitersAdapter = activity.recitersAdapter;
                // The list is set first and refresh is called after it, so the adapter redraws
                // with the new reciters.
                recitersAdapter.setReciters(reciters);
                recitersAdapter.refresh();
                return;
            }
            default: {
                RepeatSettings settings = (RepeatSettings) value;
                // The settings are stored on the activity before the views are read, because every
                // step below reads activity.repeat.
                activity.repeat = settings;
                activity.repeatPlaylistButton.setTooltipText(activity.getApplication().getString(R.string.audio_player_nav_tooltip_repeat));
                activity.playOneAfterOneButton.setTooltipText(activity.getApplication().getString(R.string.audio_player_nav_tooltip_all));
                int mode = activity.repeat.mode.get();
                // Mode 1 checks the repeat-playlist button and mode 2 checks play-one-after-one.
                // Any other mode leaves the group as it is. A button is checked only when it is
                // not already the checked one.
                if (mode != 1) {
                    if (mode == 2) {
                        MaterialButtonToggleGroup group = activity.repeatPlaylistGroup;
                        if (R.id.playoneafterone != group.getCheckedButtonId()) {
                            MaterialButton button = (MaterialButton) group.findViewById(R.id.playoneafterone);
                            if (button != null) {
                                button.setChecked(true);
                            }
                        }
                    }
                } else {
                    MaterialButtonToggleGroup group = activity.repeatPlaylistGroup;
                    if (R.id.repeatplaylist != group.getCheckedButtonId()) {
                        MaterialButton button = (MaterialButton) group.findViewById(R.id.repeatplaylist);
                        if (button != null) {
                            button.setChecked(true);
                        }
                    }
                }
                // The listener is added after the programmatic check above, so that check does not
                // reach the listener added here.
                activity.repeatPlaylistGroup.addOnButtonCheckedListener(activity.repeatModeListener);
                // The dropdown holds 21 entries: the infinity sign at index 0 for a count of 0,
                // then "1" to "20".
                ArrayList surahCounts = new ArrayList<>();
                String verseText = "\u221e";
                surahCounts.add("\u221e");
                for (int count = 1; count < 21; count++) {
                    surahCounts.add(String.valueOf(count));
                }
                ArrayAdapter surahAdapter = new ArrayAdapter<>(activity, R.layout.player_list_item_repeat_dropdown, surahCounts);
                String surahText;
                // A stored count of 0 shows as the infinity sign; a count of 3 shows as "3".
                if (activity.repeat.surahCount.get() == 0) {
                    surahText = "\u221e";
                } else {
                    surahText = String.valueOf(activity.repeat.surahCount.get());
                }
                activity.surah_repeat.setAdapter(surahAdapter);
                // Passing false to setText keeps AutoCompleteTextView from filtering and opening
                // the dropdown while the value is restored.
                activity.surah_repeat.setText(surahText, false);
                // RepeatCountListener kind 1 handles the surah count; kind 0 handles the verse
                // count below.
                activity.surah_repeat.setOnItemClickListener(new RepeatCountListener(activity, (byte) 1));
                activity.updateRepeatViews();
                ArrayList verseCounts = new ArrayList<>();
                verseCounts.add("\u221e");
                for (int count = 1; count < 21; count++) {
                    verseCounts.add(String.valueOf(count));
                }
                ArrayAdapter verseAdapter = new ArrayAdapter<>(activity, R.layout.player_list_item_repeat_dropdown, verseCounts);
                activity.verse_repeat.setAdapter(verseAdapter);
                // Same rule as the surah count: 0 keeps the infinity sign, and any other value is
                // shown as its number.
                if (activity.repeat.verseCount.get() != 0) {
                    verseText = String.valueOf(activity.repeat.verseCount.get());
                }
                activity.verse_repeat.setText(verseText, false);
                activity.verse_repeat.setOnItemClickListener(new RepeatCountListener(activity, (byte) 0));
                activity.updateRepeatViews();
                return;
            }
        }
    }
}
