/*
 * Shows the bookmark collections in a list backed by a lazily built CollectionsViewModel.
 * onCreateView binds the views and wires the adapter to this fragment. onStart loads the
 * collections on a background coroutine and registers collectionsListener with the view model, and
 * onStop removes it. Moves reported by the adapter reach onItemMoved, which reorders and renumbers
 * the view model's list under its lock and then notifies. Popup menu choices arrive in
 * onMenuItemClick, and row actions arrive in onItemAction.
 */
package unnamed;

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
import com.taldario.arabicbanglaquran.widget.LoadingView;

import java.util.ArrayList;

public final class BookmarkCollectionsFragment extends BaseFragment
        implements ItemClickListener, PopupMenu.OnMenuItemClickListener, ListChangeListener {
    public static final int DEFAULT_SORT_MODE = 0;

    /**
     * Held in a field so that onStop can remove the same instance that onStart added.
     */
    public final CollectionsListener collectionsListener = new CollectionsListener(this, (byte) 0);
    /**
     * Builds the CollectionsViewModel through ViewModelInitializer on the first getValue;
     * getViewModel casts the result.
     */
    public final SynchronizedLazy viewModelLazy = new SynchronizedLazy(new ViewModelInitializer(this, (byte) 2));
    
    public final ItemAdapter adapter = new ItemAdapter((byte) 0);

    {
        // Gives the adapter an empty list, so it has something to bind before the load in onStart
        // delivers data.
        adapter.collections = new CollectionsList(1, new ArrayList());
    }

    public RecyclerView recyclerView;
    public LoadingView loadingView;
    public TextView noItemView;
    public View newCollectionButton;
    public ImageButton sortButton;

    /**
     * Removes the item at from and reinserts it at to, then rewrites every item's index to its new
     * position; moving 0 to 2 in [A, B, C] gives [B, C, A] with indexes 0, 1, 2.
     */
    @Override
    public final void onItemMoved(int from, int to) {
        CollectionsViewModel viewModel = getViewModel();
        
        CollectionsList collectionsCopy;
        // Holding the lock keeps the remove, the insert, the renumbering and the copy together for
        // any code that also locks viewModel.lock.
        synchronized (viewModel.lock) {
            CollectionsList c = viewModel.collections;
            if (c != null) {
                CollectionItem temp = c.items.remove(from);
                CollectionsList collections = viewModel.collections;
                if (collections != null) {
                    collections.items.add(to, temp);

                    CollectionsList updatedCollections = viewModel.collections;
                    if (updatedCollections != null) {
                        int index = 0;
                        for (Object collection : updatedCollections.items) {
                            int currentIndex = index++;
                            // currentIndex goes negative only when the counter wraps past
                            // Integer.MAX_VALUE, and that case throws.
                            if (currentIndex < 0) {
                                IndexUtils.throwIndexOverflow();
                                throw null;
                            } 
                            ((CollectionItem) collection).index = currentIndex;
                        }
                        
                        CollectionsList final1 = viewModel.collections;
                        if (final1 != null) {
                            collectionsCopy = ListUtils.copyOf(final1);
                        } else {
                            Preconditions.throwUninitialized("collections");
                            throw null;
                        }
                    } else {
                        Preconditions.throwUninitialized("collections");
                        throw null;
                    }
                } else {
                    Preconditions.throwUninitialized("collections");
                    throw null;
                }
            } else {
                // Each null branch throws, so a move made before the collections exist never
                // returns normally.
                Preconditions.throwUninitialized("collections");
                throw null;
            }
        }
        
        // Runs outside the lock: it sends a COLLECTION_UPDATE carrying the reordered list, then
        // calls publishChanges.
        CollectionsViewModel.notifyUpdate(viewModel, UpdateType.COLLECTION_UPDATE, collectionsCopy, null, 12);
        viewModel.publishChanges();
    }

    /**
     * Starts LoadCollectionsTask on a background scope; the task completes collectionsResult,
     * which is observed against the view's lifecycle owner.
     */
    @Override
    public final void onStart() {
        super.onStart();
        CollectionsViewModel viewModel = getViewModel();
        
        // Load the collections in the background and deliver them through the handle
        CompletionHandle collectionsResult = new CompletionHandle();
        TaskDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        CoroutineLauncher.launch(
            ScopeFactory.create(CoroutineContexts.background),
            null,
            new LoadCollectionsTask(collectionsResult, viewModel, null, (byte) 0),
            3
        );
        
        collectionsResult.observe(
            getViewLifecycleOwner(), 
            new SubwiseObserver(collectionsResult, this, (byte) 1)
        );
        
        CollectionsViewModel viewModel2 = getViewModel();
        // addIfAbsent keeps a repeated onStart from registering the listener twice.
        viewModel2.listeners.addIfAbsent(collectionsListener);
    }

    /**
     * Only the custom and newest items are handled: they sort the view model with modes 2 and 1
     * and return true. A null item or any other id returns false.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item != null) ItemChecks.check(item);
        Integer id = item == null ? null : item.getItemId();
        
        if (id != null && id == R.id.custom) {
            getViewModel().sortBy(2);
            return true;
        } else if (id != null && id == R.id.newest) {
            getViewModel().sortBy(1);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Tag 1 opens ContentActivity with extras type 3 and the collection id. Tag 2 shows the edit
     * menu only when the tapped view has id menu. Other tags do nothing.
     */
    @Override
    public final void onItemAction(View view, int position, Object item, int tag) {
        CollectionItem collection = (CollectionItem) item;

        switch (tag) {
            case 1: {
                Intent intent = new Intent(requireContext(), ContentActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("id", collection.id);
                startActivity(intent);
                break;
            }

            case 2: {
                if (view.getId() == R.id.menu) {
                    PopupMenu menu = new PopupMenu(requireActivity(), view);
                    menu.inflate(R.menu.col_edit_menu);
                    menu.setOnMenuItemClickListener(new CollectionMenuListener(this, collection));
                    menu.show();
                }
                break;
            }

            default: {
                break;
            }
        }
    }

    public final CollectionsViewModel getViewModel() {
        Object value = viewModelLazy.getValue();
        
        return (CollectionsViewModel) value;
    }
    
    @Override
    public final void onStop() {
        super.onStop();
        CollectionsViewModel viewModel = getViewModel();
        viewModel.listeners.remove(collectionsListener);
    }

    /**
     * Keeps references to the inflated views, attaches the adapter with a linear layout, and shows
     * the loading view before any data arrives.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.main_fragment_bmark, container, false);

        // Initialize views
        View recyclerTarget = rootView.findViewById(R.id.recyclerview);
        this.recyclerView = (RecyclerView) recyclerTarget;

        View loadingTarget = rootView.findViewById(R.id.loadingView);
        this.loadingView = (LoadingView) loadingTarget;

        View noItemTarget = rootView.findViewById(R.id.noitem);
        this.noItemView = (TextView) noItemTarget;

        View newCollTarget = rootView.findViewById(R.id.newcollection);
        this.newCollectionButton = newCollTarget;

        View sortTarget = rootView.findViewById(R.id.sort);
        this.sortButton = (ImageButton) sortTarget;

        // Setup adapter
        ItemAdapterBase viewAdapter = adapter;
        viewAdapter.itemClickListener = this;
        viewAdapter.listChangeListener = this;
        viewAdapter.selectionCallback = new SelectionCallback(this, (byte) 3);
        viewAdapter.setStableIds(true);

        // Setup recyclerview
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(viewAdapter);

        // Setup toolbar buttons

        newCollectionButton.setOnClickListener(new ClickHandler(this, (byte) 0));
        sortButton.setTooltipText("Sort");
        // Shares ClickHandler with the new-collection button, which uses kind 0 instead of 1.
        sortButton.setOnClickListener(new ClickHandler(this, (byte) 1));

        if (loadingView == null) Preconditions.throwUninitialized("loadingView");
        loadingView.setAnimationDuration(400L);
        if (loadingView == null) Preconditions.throwUninitialized("loadingView");
        loadingView.setVisibility(View.VISIBLE);

        return rootView;
    }
}
