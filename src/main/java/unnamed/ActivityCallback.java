/*
 * Serves as one result callback whose mode byte picks what happens when an asynchronous result
 * arrives. Mode 0 takes a loaded track list for a ContentActivity. It fills the adapter, starts
 * and binds the player service, and sizes the slider and total label. On the first load only, it
 * also wires the player controls. Mode 2 closes a bottom sheet when it receives TRUE. Every other
 * mode treats the result as a Boolean outcome for a dialog shown in MainActivity.
 */
package unnamed;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.content.ContentActivity;
import com.taldario.arabicbanglaquran.content.service.ContentPlayer;
import com.taldario.arabicbanglaquran.main.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActivityCallback implements ResultCallback2 {
    /**
     * Selects the branch in onResult. 0 means a ContentActivity track load, 2 means a bottom
     * sheet, and any other value, including 1, means a MainActivity dialog.
     */
    public final byte mode;
    public final BaseActivity activity;
    /**
     * Context object whose type depends on mode: an InsetsAnimationCallbackBase in mode 0, a
     * BottomDialogController in mode 2, and a Dialog otherwise.
     */
    public final Object extra;

    /**
     * The activity must match the mode's expected subclass, because onResult casts it without
     * checking.
     */
    public ActivityCallback(BaseActivity aVar, Object obj, byte paramByte) {
        this.mode = paramByte;
        this.activity = aVar;
        this.extra = obj;
    }

    /** A bottom sheet's callback in its host's transition registry. */
    public ActivityCallback(BottomDialogController controller) {
        // No activity is stored; mode 2 uses only the controller held in extra.
        this(null, controller, (byte) 2);
    }

    @Override
    public final void onResult(Object obj) {
        // Each view or adapter the activity holds is checked before use. A field that is not set
        // yet is reported by name through Preconditions.throwUninitialized rather than
        // dereferenced.
        ActivityCallback callback = this;
        switch(callback.mode) {
            case 0:
                ContentActivity contentActivity = (ContentActivity) callback.activity;
                InsetsAnimationCallbackBase adinsetslistener = (InsetsAnimationCallbackBase) callback.extra;
                // In mode 0, the result is expected to be the full list of tracks for the screen.
                List<Track> trackList = (List<Track>)obj;
                ContentAdapter adapter = contentActivity.contentAdapter;
                if (adapter != null) {
                    // The adapter takes the new list as a whole before refresh, so later reads of
                    // contentAdapter.items in this method see the loaded tracks.
                    adapter.items = trackList;
                    adapter.refresh();
                    // Notifies the listener only after the adapter holds the data, so anything it
                    // triggers sees the loaded items.
                    InsetsAnimationCallbackBase.notifyLoaded(adinsetslistener);
                    if (contentActivity.recyclerView == null) {
                        Preconditions.throwUninitialized("recyclerview");
                        throw null;
                    }
                    // Posting to the RecyclerView runs the UI update after the view processes the
                    // refreshed adapter, not inside this call.
                    contentActivity.recyclerView.post(new ContentUiUpdater(contentActivity, (byte) 0));
                    Intent intent1 = new Intent(contentActivity, ContentPlayer.class);
                    ContentPlayer player = ContentPlayer.instance;
                    // Starting the service only when no ContentPlayer instance exists keeps it
                    // from being started again. Binding always follows, so the activity connects
                    // whether the service was new or already running.
                    if (ContentPlayer.instance == null) {
                        contentActivity.startService(intent1);
                    }
                    contentActivity.bindService(intent1, contentActivity.serviceConnection, Context.BIND_AUTO_CREATE);
                    if (contentActivity.slider == null) {
                        Preconditions.throwUninitialized("slider");
                        throw null;
                    }
                    if (contentActivity.contentAdapter == null) {
                        Preconditions.throwUninitialized("contentAdapter");
                        throw null;
                    }
                    // The slider indexes tracks from zero. For 7 tracks the maximum is 6, so each
                    // position maps to one item.
                    contentActivity.slider.setMax(contentActivity.contentAdapter.getItemCount() - 1);
                    if (contentActivity.totalLabel == null) {
                        Preconditions.throwUninitialized("totallabel");
                        throw null;
                    }
                    if (contentActivity.contentAdapter == null) {
                        Preconditions.throwUninitialized("contentAdapter");
                        throw null;
                    }
                    contentActivity.totalLabel.setText(NumberFormatter.format(contentActivity.contentAdapter.getItemCount()));
                    // This flag makes listener setup and initial control state run once per
                    // activity, even if tracks are loaded again; later loads only refresh the
                    // data, slider range and total.
                    if (!contentActivity.controlsInitialized) {
                        contentActivity.controlsInitialized = true;
                        if (contentActivity.upDownButton == null) {
                            Preconditions.throwUninitialized("updown");
                            throw null;
                        }
                        contentActivity.upDownButton.setOnClickListener(new ContentClickListener(contentActivity, (byte) 1));
                        if (contentActivity.playerNavigationPanel == null) {
                            Preconditions.throwUninitialized("playerquickpanel");
                            throw null;
                        }
                        contentActivity.playerNavigationPanel.setStateChangeListener(new ByteSwitchFunction(contentActivity, (byte) 7));
                        // Stop, previous and next start disabled when nothing is playing, or when
                        // the current session belongs to a different content type than this
                        // screen.
                        if (SessionLookup.getState() == PlaybackState2.STOP || !SessionLookup.isCurrent(contentActivity.contentType)) {
                            if (contentActivity.stopTrackButton == null) {
                                Preconditions.throwUninitialized("stopTrack");
                                throw null;
                            }
                            contentActivity.stopTrackButton.setEnabled(false);
                            if (contentActivity.prevVerseButton == null) {
                                Preconditions.throwUninitialized("prevVerse");
                                throw null;
                            }
                            contentActivity.prevVerseButton.setEnabled(false);
                            if (contentActivity.nextVerseButton == null) {
                                Preconditions.throwUninitialized("nextVerse");
                                throw null;
                            }
                            contentActivity.nextVerseButton.setEnabled(false);
                        }
                        if (contentActivity.slider == null) {
                            Preconditions.throwUninitialized("slider");
                            throw null;
                        }
                        contentActivity.slider.setOnSeekBarChangeListener(contentActivity.seekBarChangeListener);
                        if (contentActivity.slider == null) {
                            Preconditions.throwUninitialized("slider");
                            throw null;
                        }
                        // The slider is reset to the first track, and the label shows track 0 only
                        // when the list is not empty, so an empty load leaves the label as it was.
                        contentActivity.slider.setProgress(0);
                        if (contentActivity.contentAdapter == null) {
                            Preconditions.throwUninitialized("contentAdapter");
                            throw null;
                        }
                        if (!contentActivity.contentAdapter.items.isEmpty()) {
                            if (contentActivity.contentAdapter == null) {
                                Preconditions.throwUninitialized("contentAdapter");
                                throw null;
                            }
                            contentActivity.updateCurrentLabel((Track) contentActivity.contentAdapter.items.get(0));
                        }
                        if (contentActivity.prevVerseButton == null) {
                            Preconditions.throwUninitialized("prevVerse");
                            throw null;
                        }
                        contentActivity.prevVerseButton.setOnClickListener(new PlayerControlListener((byte) 5));
                        if (contentActivity.playTrackButton == null) {
                            Preconditions.throwUninitialized("playTrack");
                            throw null;
                        }
                        contentActivity.playTrackButton.setOnClickListener(new ContentClickListener(contentActivity, (byte) 2));
                        if (contentActivity.nextVerseButton == null) {
                            Preconditions.throwUninitialized("nextVerse");
                            throw null;
                        }
                        contentActivity.nextVerseButton.setOnClickListener(new PlayerControlListener((byte) 6));
                        if (contentActivity.stopTrackButton == null) {
                            Preconditions.throwUninitialized("stopTrack");
                            throw null;
                        }
                        contentActivity.stopTrackButton.setOnClickListener(new PlayerControlListener((byte) 7));
                        if (contentActivity.scrollToggleButton == null) {
                            Preconditions.throwUninitialized("scrolltoggle");
                            throw null;
                        }
                        // The tooltip is read through the application's resources, not the
                        // activity's.
                        contentActivity.scrollToggleButton.setTooltipText(contentActivity.getApplication().getResources().getString(R.string.audio_player_nav_tooltip_autoscroll));
                        if (contentActivity.scrollToggleButton == null) {
                            Preconditions.throwUninitialized("scrolltoggle");
                            throw null;
                        }
                        InstanceHolder holder = PlayerStateManager.instanceHolder;
                        Application application1 = contentActivity.getApplication();
                        // Calling getClass() makes a null application fail here, before
                        // getInstance receives it.
                        application1.getClass();
                        // The autoscroll toggle starts from the shared shouldRefresh flag in the
                        // application-wide PlayerStateManager instance, so it reflects the current
                        // setting.
                        contentActivity.scrollToggleButton.setChecked(holder.getInstance(application1).shouldRefresh.get());
                        if (contentActivity.scrollToggleButton == null) {
                            Preconditions.throwUninitialized("scrolltoggle");
                            throw null;
                        }
                        ScrollToggleListener toggleListener = new ScrollToggleListener(contentActivity);
                        contentActivity.scrollToggleButton.addOnCheckedChangeListener(toggleListener);
                        Application application2 = contentActivity.getApplication();
                        application2.getClass();
                        // The repeat counter is the same AtomicInteger held by the shared state
                        // instance. The item listener below receives this object directly, so a
                        // selection updates the shared counter.
                        AtomicInteger repeatCount = holder.getInstance(application2).playlistCounter;
                        int i = 0;
                        ArrayList<String> repeatOptions = new ArrayList<>();
                        // Index 0 is the empty entry meaning no repeat. The loop then appends "1"
                        // through "20", because i is incremented before the check and stops at 21,
                        // giving 21 entries in all.
                        repeatOptions.add("");
                        while (true) {
                            i++;
                            if (i >= 21) {
                                break;
                            }
                            repeatOptions.add(String.valueOf(i));
                        }
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(contentActivity, R.layout.player_list_item_repeat_dropdown, repeatOptions);
                        if (contentActivity.verseRepeatView == null) {
                            Preconditions.throwUninitialized("verse_repeat");
                            throw null;
                        }
                        contentActivity.verseRepeatView.setAdapter(arrayAdapter);
                        // A counter of 0 shows the empty entry, matching index 0 of the options.
                        // Any other value shows its number, for example 3 shows "3". The false
                        // argument keeps the dropdown from filtering on this text.
                        if (repeatCount.get() == 0) {
                            if (contentActivity.verseRepeatView == null) {
                                Preconditions.throwUninitialized("verse_repeat");
                                throw null;
                            }
                            contentActivity.verseRepeatView.setText("", false);
                        } else {
                            if (contentActivity.verseRepeatView == null) {
                                Preconditions.throwUninitialized("verse_repeat");
                                throw null;
                            }
                            contentActivity.verseRepeatView.setText(Integer.toString(repeatCount.get()), false);
                        }
                        if (contentActivity.verseRepeatView != null) {
                            // This is the last setup step; returning here skips the break that
                            // ends mode 0.
                            contentActivity.verseRepeatView.setOnItemClickListener(new RepeatItemClickListener(repeatCount, (byte) 2));
                            return;
                        } else {
                            Preconditions.throwUninitialized("verse_repeat");
                            throw null;
                        }
                    }
                } else {
                    Preconditions.throwUninitialized("contentAdapter");
                    throw null;
                }
                break;
            case 2:
                // Entering picture-in-picture closes the sheet.
                if (Boolean.TRUE.equals(obj)) {
                    ((BottomDialogController) callback.extra).hide();
                }
                break;
            default:
                // Any mode other than 0 and 2 lands here, including mode 1.
                MainActivity activity1 = (MainActivity) callback.activity;
                Dialog dialog = (Dialog) callback.extra;
                Boolean bool = (Boolean) obj;
                int currentTabId2 = MainActivity.currentTabId;
                // A null result means the operation failed. The user gets a long toast, and the
                // dialog stays open.
                if (bool == null) {
                    Toast.makeText(activity1, "Error extracting!", 1).show();
                }
                // Only TRUE cancels the dialog; FALSE leaves it open without a message.
                if (Preconditions.areEqual(bool, Boolean.TRUE)) {
                    dialog.cancel();
                    break;
                }
        }
    }

}
