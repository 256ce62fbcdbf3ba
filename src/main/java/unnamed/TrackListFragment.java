/*
 * Fragment that lists the tracks of one playlist in a RecyclerView through a MultiModeAdapter,
 * with edit, delete, sort and add-to actions. The uid argument read in onCreateView sets
 * sourceType: 2 loads the favorites list, and any other value looks up the playlist with that id.
 * Sources 1 and 2 are shown without a back button and don't consume back presses. The adapter's
 * list is observed only between onStart and onStop. The fragment sits in the host AudioActivity's
 * listeners from onResume until onDestroyView. Selection counts drive the button states through
 * updateSelectionState.
 */
package unnamed;

import android.app.Application;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.audio.AudioActivity;
import com.taldario.arabicbanglaquran.audio.service.QuranPlayer;

import java.util.List;

public final class TrackListFragment extends BaseFragment implements ItemClickListener, PopupMenu.OnMenuItemClickListener {
    public static final int ZERO = 0;
    /**
     * True only while setSelectionMode last received EDIT; handleBackPress uses it to leave edit
     * mode before popping the fragment.
     */
    public boolean inEditMode;
    public RecyclerView playlist;
    public TextView emptyStatus;
    public final MultiModeAdapter adapter = new MultiModeAdapter((byte) 2);
    /**
     * Stays -1 until onCreateView reads the uid argument.
     */
    public int sourceType = -1;
    public ImageButton editButton;
    public ExtendedFloatingActionButton addToButton;
    public ImageButton deleteButton, sortButton, backButton;
    public TextView titleView;
    public AppBarLayout appBarLayout;

    /**
     * Pairs with onStop, and does nothing until adapter.data has been assigned.
     */
    @Override
    public void onStart() {
        super.onStart();
        MultiModeAdapter a = adapter;
        PlaylistEntry list = (PlaylistEntry) a.data;
        if (list != null) {
            // Observe again after a stop, and show what changed meanwhile.
            list.addObserver((ItemBinding) a.favoriteIcon);
            a.refresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        MultiModeAdapter a = adapter;
        PlaylistEntry list = (PlaylistEntry) a.data;
        if (list != null) {
            // Stops observing while stopped; changes made meanwhile are picked up by the refresh
            // in onStart.
            list.removeObserver((ItemBinding) a.favoriteIcon);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The host must be an AudioActivity; a null host throws NullPointerException.
        BaseActivity q = getHostActivity();
        q.getClass();
        AudioActivity a = (AudioActivity)q;
        // Uses the same lock on listeners as the add in onResume.
        synchronized (a.listeners) {
            a.listeners.remove(this);
        }

        final SelectionMode v = SelectionMode.NORMAL;
        // Resets to NORMAL so a later view starts outside edit mode.
        adapter.setSelectionMode(v, false);
    }
    @Override
    public void onResume() {
        super.onResume();
        final BaseActivity q = getHostActivity();
        q.getClass();
        AudioActivity a = (AudioActivity)q;
        synchronized (a.listeners) {
            a.listeners.add(this);
        }
    }
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SelectionMode v = SelectionMode.NORMAL;
        adapter.setSelectionMode(v, false);
    }

    /**
     * Returns true when the back press was consumed. In edit mode it only leaves edit mode. For
     * sourceType 1 or 2 it returns false so the caller handles back. Otherwise it removes this
     * fragment with slide-right animations. Example: sourceType 7 outside edit mode removes the
     * fragment and returns true.
     */
    public final boolean handleBackPress() {
        if (inEditMode) {
            adapter.setSelectionMode(SelectionMode.NORMAL, false);
            return true;
        } else {
            int id = sourceType;
            List items = DefaultData.playlistDefaults;
                if (id == 1 || id == 2) {
                    return false;
                } else {
                    FragmentManager stack = requireFragmentManager();
                    StackTransaction transaction = new StackTransaction(stack);
                    transaction.enterAnim = R.anim.slide_in_right;
                    transaction.exitAnim = R.anim.slide_out_right;
                    transaction.popEnterAnim = R.anim.slide_in_right;
                    transaction.popExitAnim = R.anim.slide_out_right;
                    transaction.remove(this);
                    transaction.commit(false);
                }
        }
        return true;
    }

    /**
     * NORMAL shows the edit button only when the adapter has items, and hides the add and delete
     * buttons. EDIT hides edit and shows add and delete, both disabled and with delete at half
     * alpha, until updateSelectionState sees a selection. DELETE leaves the buttons as they are.
     */
    public final void setSelectionMode(SelectionMode selectionMode) {
        switch (selectionMode) {
            case NORMAL:
                inEditMode = false;
                if (adapter.getItemCount() > 0)
                    editButton.setVisibility(View.VISIBLE);
                addToButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                break;
            case EDIT:
                inEditMode = true;
                editButton.setVisibility(View.GONE);
                addToButton.setEnabled(false);
                addToButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                deleteButton.setEnabled(false);
                deleteButton.setAlpha(0.5F);
                break;
            case DELETE:
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Example: 0 selected disables both buttons and dims delete to 0.5; 3 selected enables both at
     * full alpha.
     */
    public final void updateSelectionState(int selectionCount) {
        boolean hasSelection = selectionCount > 0;
        addToButton.setEnabled(hasSelection);
        deleteButton.setEnabled(hasSelection);
        if (hasSelection) deleteButton.setAlpha(1.0F);
        else deleteButton.setAlpha(0.5F);
    }

    /**
     * Only type 1 clicks start playback, and only while the QuranPlayer singleton exists. The
     * adapter's list and the clicked position go to playPlaylistItem. A null view or data throws
     * NullPointerException first.
     */
    @Override
    public final void onItemClick(View view, int position, Object data, int type) {
        final TrackItem track = (TrackItem) data;
        view.getClass();
        track.getClass();
        if (type == 1) {
            final QuranPlayer s = QuranPlayer.instance;
            if (s != null) {
                PlaylistEntry tracks = (PlaylistEntry) adapter.data;
                tracks.getClass();
                s.playPlaylistItem(tracks, position, true);
            }
        }
    }

    /**
     * Maps the sort menu to sortBy codes: numeric 0, newest 1, custom 2, oldest 3. A recognised
     * item returns true even when no list is loaded. A null item or any other id returns false.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Integer id;
        if (item != null) {
            NumberFormatter.check(item);
            id = item.getItemId();
        } else {
            id = null;
        }
        final MultiModeAdapter adapter = this.adapter;

        if (id != null && id == R.id.custom) {
            final PlaylistEntry list = (PlaylistEntry) adapter.data;
            if (list != null) {list.sortBy(2);}
            return true;
        }
        if (id != null && id == R.id.newest) {
            final PlaylistEntry list = (PlaylistEntry) adapter.data;
            if (list != null) {list.sortBy(1);}
            return true;
        }
        if (id != null && id == R.id.oldest) {
            final PlaylistEntry list = (PlaylistEntry) adapter.data;
            if (list != null) {list.sortBy(3);}
            return true;
        }
        if (id != null && id == R.id.numeric) {
            final PlaylistEntry list = (PlaylistEntry) adapter.data;
            if (list != null) {list.sortBy(0);}
            return true;
        }
        return false;
    }

    /**
     * Returns null after LogHelper.report when the fragment has no arguments. Otherwise it
     * inflates the layout, binds the views and wires the adapter before loading data.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View child;
            inflater.getClass();
            child = inflater.inflate(R.layout.player_fragment_track, container, false);
        child.getClass();
        playlist = (RecyclerView) child.findViewById(R.id.playlist);
        emptyStatus = (TextView) child.findViewById(R.id.noitemstatus);
        editButton = (ImageButton) child.findViewById(R.id.edit);
        titleView = (TextView) child.findViewById(R.id.title);
        backButton = (ImageButton) child.findViewById(R.id.back);
        appBarLayout = (AppBarLayout) child.findViewById(R.id.appBarLayout);
        deleteButton = (ImageButton) child.findViewById(R.id.delete);
        sortButton = (ImageButton) child.findViewById(R.id.sort);
        addToButton = (ExtendedFloatingActionButton) child.findViewById(R.id.addto);

        BaseBundle args = getArguments();
        if (args != null) {
            int type = sourceType = args.getInt("uid", -1);
            List items = DefaultData.playlistDefaults;
            final MultiModeAdapter A = adapter;
            // Source 1 is editable and selectable only; every other source can also be sorted.
            switch (type) {
                case 1:
                    A.addFeature(SelectionFeature.EDITABLE);
                    A.addFeature(SelectionFeature.SELECTABLE);
                    break;
                default:
                    A.addFeature(SelectionFeature.EDITABLE);
                    A.addFeature(SelectionFeature.SORTABLE);
                    A.addFeature(SelectionFeature.SELECTABLE);
                    break;
            }
            // The adapter reports mode changes and item clicks back to this fragment.
            adapter.modeCallback = this;
            adapter.itemClickListener = this;

            A.setStableIds(true);

            playlist.setLayoutManager(new LinearLayoutManager(getHostContext()));
            playlist.setAdapter(adapter);

            adapter.countListener = new CallbackAdapter(this, (byte) 19);

            final MultiModeAdapter D = adapter;
            final PlaylistEntry data;
            // Source 2 reads the favorites track list; any other id searches all playlists that
            // have tracks.
            if (sourceType == 2) {
                final Application endpoint = requireHostActivity().getApplication();
                endpoint.getClass();
                data = FavoritesStore.converter.getInstance(endpoint).getTrackList();
            } else {
                final Application endpoint = requireHostActivity().getApplication();
                endpoint.getClass();
                PlayerStateManager a = PlayerStateManager.Companion.getInstance(endpoint);
                final int type2 = sourceType;

                // the last list with the requested id wins
                PlaylistEntry match = null;
                for (PlaylistEntry list : (Iterable<PlaylistEntry>) a.getPlaylistsWithTracks()) {
                    if (list.id == type2) {
                        match = list;
                    }
                }
                // If no playlist has the id, match is null and this throws NullPointerException.
                match.getClass();
                data = match;
            }

            D.getClass();
            // The observer is added before data is assigned and refreshed, matching the removal in
            // onStop.
            data.addObserver((ItemBinding) D.favoriteIcon);
            D.data = data;
            D.refresh();

            int id2 = sourceType;
            List items2 = DefaultData.playlistDefaults;

                // Sources 1 and 2 keep the layout's title; other playlists show their own name.
                if (id2 != 2 && id2 != 1) titleView.setText(((PlaylistEntry) adapter.data).name);
                // Case 1 has no break and falls into case 2, so both hide the back button, and
                // only source 1 also hides the app bar.
                switch (sourceType){
                    case 1:
                        backButton.setVisibility(View.GONE);
                    case 2:
                        backButton.setVisibility(View.GONE);
//            setting appBarLayout
                        switch (sourceType) {
                            case 1:
                                appBarLayout.setVisibility(View.GONE);
                        }
                }

                // Each button gets an ActionClickListener with its own kind, from 0 to 4.
                backButton.setOnClickListener(new ActionClickListener(this, (byte) 0));

                editButton.setTooltipText("Edit");
                deleteButton.setTooltipText("Remove");
                sortButton.setTooltipText("Sort");
                editButton.setOnClickListener(new ActionClickListener(this, (byte) 1));
                // Delete and add-to start hidden; setSelectionMode shows them in EDIT.
                deleteButton.setVisibility(View.GONE);
                deleteButton.setOnClickListener(new ActionClickListener(this, (byte) 2));

                sortButton.setOnClickListener(new ActionClickListener(this, (byte) 3));

                addToButton.setVisibility(View.GONE);
                addToButton.setOnClickListener(new ActionClickListener(this, (byte) 4));
        } else {
            LogHelper.report(this, " does not have any arguments.", "Fragment ");
            return null;
        }
        return child;
    }
}
