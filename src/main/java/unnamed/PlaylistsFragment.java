/*
 * Fragment that lists playlists in a RecyclerView. createView inflates the layout, binds the views
 * and wires this fragment to the adapter as its click listener. If the adapter has no list yet, it
 * gets one from PlayerStateManager, either at once or through a loader coroutine, and observes the
 * result for the view's lifetime. It also reopens the last played playlist in a child
 * TrackListFragment. Item clicks open an edit menu or a track list, and onDestroyView detaches the
 * adapter's updater from the list it was watching.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldario.arabicbanglaquran.R;

import java.util.List;

public final class PlaylistsFragment extends BaseFragment
    implements ItemClickListener
{

    public static final int DEFAULT_MODE = 0;
    /**
     * A field of the fragment, so it can outlive the view and may already hold a list when the
     * view is created again.
     */
    public final ItemAdapter playlistAdapter = new ItemAdapter();
    public TextView emptyView;
    public View newPlaylistButton;
    public RecyclerView playlistsView;

    public PlaylistsFragment()
    {
    }

    @Override
    public final View createView(LayoutInflater layoutinflater, ViewGroup viewgroup)
    {
        InstanceHolder factory = PlayerStateManager.Companion;
        // Each getClass call fails fast with a NullPointerException when the inflater, the root or
        // a looked-up view is missing.
        layoutinflater.getClass();
        View root = layoutinflater.inflate(R.layout.player_fragment_playlists, viewgroup, false);
        root.getClass();
        View view = root.findViewById(R.id.noplaylist);
        view.getClass();
        emptyView = (TextView)view;
        view = root.findViewById(R.id.playlistRecyclerView);
        view.getClass();
        playlistsView = (RecyclerView)view;
        view = root.findViewById(R.id.newplaylist);
        view.getClass();
        newPlaylistButton = view;
        ItemAdapter adapter = playlistAdapter;
        adapter.getClass();
        adapter.itemClickListener = this;
        adapter = playlistAdapter;
        adapter.callback = new FeatureCheckCallback(this, (byte)14);
        adapter.setAutoNotify(true);
        RecyclerView recyclerView = playlistsView;
        if (recyclerView == null)
        {
            Preconditions.throwUninitialized("playlistRecyclerView");
            throw null;
        }
        recyclerView.setAdapter(playlistAdapter);
        // Playlists are fetched only when the adapter has no list yet; a recreated view keeps the
        // list it already has.
        if ((ObservableReadOnlyList)playlistAdapter.items == null)
        {
            Application application = requireActivity().getApplication();
            application.getClass();
            PlayerStateManager manager = factory.getInstance(application);
            CompletionHandle handle = new CompletionHandle();
            // If the manager has not loaded playlists yet, a background coroutine is started and
            // given the handle; otherwise the handle gets the loaded list at once.
            if (manager.playlists == null)
            {
                TaskDispatcher dispatcher = DispatcherHolder.DEFAULT;
                CommonUtils.startCoroutineUndispatched(ApiClientHolder.create(CoroutineContexts.BACKGROUND), null, new PlayerStateLoader(handle, manager, null, (byte)3), 3);
            } else
            {
                ObservableReadOnlyList playlists = manager.playlists;
                if (playlists == null)
                {
                    Preconditions.throwUninitialized("playlists");
                    throw null;
                }
                handle.setValue(playlists);
            }
            // Observing with the view's lifecycle owner ends delivery when the view is destroyed.
            handle.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, (byte)3));
        }
        View button = newPlaylistButton;
        if (button != null)
        {
            button.setOnClickListener(new ClickListener(this, (byte)5));
            Application application = requireActivity().getApplication();
            application.getClass();
            LastPlayed record = factory.getInstance(application).getLastPlayed();
            int lastUid = record.playlistId;
            List defaults = DefaultData.playlistDefaults;
            // The last played playlist is reopened unless its id is 2, 1 or -1. Unlike a click, it
            // opens with no slide animations.
            if (lastUid != 2 && lastUid != 1 && lastUid != -1)
            {
                TrackListFragment fragment = new TrackListFragment();
                int i = record.playlistId;
                Bundle bundle = new Bundle();
                bundle.putInt("uid", i);
                fragment.setArguments(bundle);
                FragmentManager stack = getChildFragmentManager();
                StackTransaction transaction = new StackTransaction(stack);
                transaction.add(R.id.fragment, fragment, "playlist", 1);
                transaction.commit(false);
            }
            return root;
        } else
        {
            Preconditions.throwUninitialized("newplaylist");
            throw null;
        }
    }

    /**
     * Removes the adapter's updater from the list's listeners so the retained list stops sending
     * changes to an adapter whose view is gone.
     */
    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        ItemAdapter itemadapter = playlistAdapter;
        ObservableReadOnlyList observablereadonlylist = (ObservableReadOnlyList)itemadapter.items;
        if (observablereadonlylist != null)
        {
            ListUpdater updater = (ListUpdater)itemadapter.updater;
            updater.getClass();
            observablereadonlylist.listeners.remove(updater);
        }
    }

    /**
     * j selects the action. 2 shows the edit menu, but only when the clicked view is the menu
     * button. 1 opens the track list for the playlist at position i.
     */
    @Override
    public final void onItemClicked(View view, int i, Object obj, int j)
    {
        PlaylistEntry entry = (PlaylistEntry)obj;
        view.getClass();
        entry.getClass();
        if (j == 2 && view.getId() == R.id.menu)
        {
            PopupMenu menu = new PopupMenu(getContext(), view);
            menu.inflate(R.menu.playlist_edit_menu);
            menu.setOnMenuItemClickListener(new MenuItemActionListener(this, i, (byte)1));
            menu.show();
        }
        if (j == 1)
        {
            TrackListFragment fragment = new TrackListFragment();
            ObservableReadOnlyList list = (ObservableReadOnlyList)playlistAdapter.items;
            list.getClass();
            // The playlist id is read from the adapter's list at the clicked position, so the list
            // must be set before any click.
            int uid = list.get(i).id;
            Bundle bundle = new Bundle();
            bundle.putInt("uid", uid);
            fragment.setArguments(bundle);
            FragmentManager stack = getChildFragmentManager();
            StackTransaction transaction = new StackTransaction(stack);
            // The same slide animations are used when the transaction is applied and when it is
            // popped.
            transaction.enterAnim = R.anim.slide_in_right;
            transaction.exitAnim = R.anim.slide_out_right;
            transaction.popEnterAnim = R.anim.slide_in_right;
            transaction.popExitAnim = R.anim.slide_out_right;
            transaction.add(R.id.fragment, fragment, "playlist", 1);
            transaction.commit(false);
        }
    }

}
