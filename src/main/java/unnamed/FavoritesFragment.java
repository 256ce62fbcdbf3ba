/*
 * Fragment that shows the favorites list in a RecyclerView, with a sort menu and a tap action that
 * opens each entry. onCreateView inflates the layout, binds the views and registers this fragment
 * as the adapter's click and list-change listener. It then takes the favorites from the store's
 * cache or from a background load and publishes them through a CompletionHandle observed with the
 * view lifecycle. The loaded PlaylistEntry lives in adapter.data: sort choices and observer
 * registration skip their work while it is still null, but a drag move requires it. onCreate
 * restores the adapter's selection from the last-read preference.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.content.ContentActivity;

import java.util.List;

public final class FavoritesFragment extends BaseFragment
    implements ItemClickListener, PopupMenu.OnMenuItemClickListener, ListChangeListener {
  /**
   * The adapter's data field holds the PlaylistEntry once it arrives, and every handler below
   * reads it from there instead of keeping its own reference.
   */
  public final MultiModeAdapter adapter = new MultiModeAdapter((byte) 0);
  /**
   * The same observer instance is added and removed, so each removal matches an earlier add.
   */
  public final ItemBinding favoritesObserver =
      new ItemBinding(this, (byte) 0);
  /**
   * These three view fields stay null until onCreateView assigns them.
   */
  public RecyclerView suraRecyclerView;
  public ImageButton sortButton;
  public TextView noFavoritesView;

  /**
   * Registers the observer whenever the fragment starts with data already loaded; before the first
   * load there is nothing to observe.
   */
  @Override
  public final void onStart() {
    super.onStart();
    final PlaylistEntry favorites = (PlaylistEntry) adapter.data;
    if (favorites != null) {
      favorites.addObserver(favoritesObserver);
    }
  }

  @Override
  public final void onCreate() {
    // superCalled is set here by hand rather than through a call to the parent onCreate.
    this.superCalled = true;
    final Application application = this.getActivity().getApplication();
    // The stored value is comma-separated, with the mode in its first part. For example, "1,36"
    // sets selectedNumber to 36, a mode of 2 resets it to 0, and any other mode leaves it
    // unchanged. A non-numeric part makes Integer.parseInt throw NumberFormatException.
    String stored =
        PrefsRepository.dispatcherHolder.getInstance(application).getLastRead();
    if (stored != null) {
      final List parts = TextTools.split(stored, new String[] {","});
      final int mode = Integer.parseInt((String) parts.get(0));
      final MultiModeAdapter adapter = this.adapter;
      if (mode != 1) {
        if (mode == 2) {
          adapter.selectedNumber = 0;
        }
      } else {
        adapter.selectedNumber = Integer.parseInt((String) parts.get(1));
      }
      // refresh runs whenever a value was stored, even when the mode changed nothing.
      adapter.refresh();
    }
  }

  /**
   * Forwards a drag from the adapter to the list. getClass makes a missing list fail with
   * NullPointerException rather than be skipped.
   */
  @Override
  public final void onItemMoved(int fromIndex, int toIndex) {
    final PlaylistEntry favorites = (PlaylistEntry) adapter.data;
    favorites.getClass();
    favorites.move(fromIndex, toIndex);
  }

  /**
   * Stops observing when the view detaches, pairing with the add in onViewAttached.
   */
  @Override
  public final void onViewDetached() {
    final PlaylistEntry favorites = (PlaylistEntry) adapter.data;
    if (favorites != null) {
      favorites.removeObserver(favoritesObserver);
    }
  }

  @Override
  public final void onViewAttached(RecyclerView.ViewHolder holder) {
    holder.getClass();
    final PlaylistEntry favorites = (PlaylistEntry) adapter.data;
    if (favorites != null) {
      favorites.addObserver(favoritesObserver);
    }
  }

  /**
   * Opens ContentActivity for the tapped favorite with type 1 and the favorite's id as extras. The
   * view and the item must both be non-null.
   */
  @Override
  public final void onItemAction(View view, int data, Object item, int extra) {
    final TrackItem favorite = (TrackItem) item;
    view.getClass();
    favorite.getClass();
    final Intent intent = new Intent(this.getContext(), ContentActivity.class);
    intent.putExtra("type", 1);
    intent.putExtra("id", favorite.id);
    this.startActivity(intent);
  }

  /**
   * Maps each sort menu id to a sort key: custom is 2, newest 1, oldest 3 and numeric 0. A known
   * id returns true even when the list has not loaded and nothing gets sorted, while a null item
   * or an unknown id returns false.
   */
  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    final Integer itemId;
    if (item != null) {
      MenuSupport.handle(item);
      itemId = item.getItemId();
    } else {
      itemId = null;
    }
    final MultiModeAdapter adapter = this.adapter;
    if (itemId != null && itemId.intValue() == R.id.custom) {
      final PlaylistEntry favorites = (PlaylistEntry) adapter.data;
      if (favorites != null) {
        favorites.sortBy(2);
      }
      return true;
    } else if (itemId != null && itemId.intValue() == R.id.newest) {
      final PlaylistEntry favorites = (PlaylistEntry) adapter.data;
      if (favorites != null) {
        favorites.sortBy(1);
      }
      return true;
    } else if (itemId != null && itemId.intValue() == R.id.oldest) {
      final PlaylistEntry favorites = (PlaylistEntry) adapter.data;
      if (favorites != null) {
        favorites.sortBy(3);
      }
      return true;
    } else if (itemId != null && itemId.intValue() == R.id.numeric) {
      final PlaylistEntry favorites = (PlaylistEntry) adapter.data;
      if (favorites != null) {
        favorites.sortBy(0);
      }
      return true;
    }
    return false;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater,
      ViewGroup container) {
    // The getClass() calls below raise NullPointerException early if the inflater or a required
    // view is missing, and the casts throw ClassCastException if the layout uses other view types
    // for these ids.
    inflater.getClass();
    final View view = inflater.inflate(R.layout.main_fragment_fav, container,
        false);
    view.getClass();
    final View suraRecyclerView = view.findViewById(R.id.suraRecyclerView);
    suraRecyclerView.getClass();
    this.suraRecyclerView = (RecyclerView) suraRecyclerView;
    final View sort = view.findViewById(R.id.sort);
    sort.getClass();
    this.sortButton = (ImageButton) sort;
    final View noFavoritesView = view.findViewById(R.id.nofavitem);
    noFavoritesView.getClass();
    this.noFavoritesView = (TextView) noFavoritesView;
    // Registering this fragment as both listeners lets the adapter call back into its
    // ItemClickListener and ListChangeListener methods.
    final ItemAdapterBase adapter = this.adapter;
    adapter.getClass();
    adapter.itemClickListener = this;
    final ItemAdapterBase adapter2 = this.adapter;
    adapter2.getClass();
    adapter2.listChangeListener = this;
    final RecyclerView suraRecyclerView_ = this.suraRecyclerView;
    if (suraRecyclerView_ == null) {
      Checks.throwUninitialized("suraRecyclerView");
      throw null;
    }
    LinearLayoutManager layoutManager =
        new LinearLayoutManager(suraRecyclerView_.getContext());
    suraRecyclerView_.setLayoutManager(layoutManager);
    suraRecyclerView_.setAdapter(this.adapter);
    final ImageButton sortButton = this.sortButton;
    if (sortButton == null) {
      Checks.throwUninitialized("sort");
      throw null;
    }
    sortButton.setTooltipText("Sort");
    final ImageButton sortButton2 = this.sortButton;
    if (sortButton2 == null) {
      Checks.throwUninitialized("sort");
      throw null;
    }
    sortButton2.setOnClickListener(new ViewClickListener(this, (byte) 4));
    final ItemAdapterBase adapter3 = this.adapter;
    adapter3.itemAction = new FragmentAction(this, (byte) 8);
    // The adapter is enabled only after its click listener, list-change listener and item action
    // are all in place.
    adapter3.setEnabled(true);
    final StoreProvider converter = FavoritesStore.provider;
    final Application context = this.getActivity().getApplication();
    // The application, not the activity, is handed to the store provider.
    context.getClass();
    final FavoritesStore favoritesStore = converter.getInstance(context);
    final CompletionHandle completionHandle = new CompletionHandle();
    // A null cache hands the work to the background load below. A present cache is published at
    // once, so the observer is reached through completionHandle on both paths.
    if (favoritesStore.cache == null) {
      final TaskDispatcher dispatcher = DispatcherHolder.defaultDispatcher;
      // Loads the favorites in the background and publishes them to completionHandle
      CommonUtils.startCoroutineUndispatched(ScopeFactory.create(IoDispatcher.instance), null,
          new LoadTask(completionHandle, favoritesStore, null, (byte) 2), 3);
    } else {
      final PlaylistEntry playlistEntry =
          (PlaylistEntry) favoritesStore.cache;
      if (playlistEntry == null) {
        Checks.throwUninitialized("favorites");
        throw null;
      }
      completionHandle.setValue(playlistEntry);
    }
    // The callback is registered against the view's lifecycle owner rather than the fragment's.
    final CallbackDispatcher callback = new CallbackDispatcher(this, (byte) 1);
    completionHandle.observe(this.getViewLifecycleOwner(), callback);
    return view;
  }
}
