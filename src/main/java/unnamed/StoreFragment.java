/*
 * Fragment that shows two store lists, audio items and other items, each in its own RecyclerView
 * backed by a StoreListAdapter, plus a loading view. The adapters are created once per fragment
 * instance and reattached to every new view. onCreateView inflates the layout, gives each adapter
 * a click listener and a spacing decoration, and shows the loading view. onStart, which runs after
 * the view exists, observes the repository's store LiveData through a StoreObserver, but only
 * while the audio list is empty.
 */
package unnamed;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.widget.LoadingView;

public abstract class StoreFragment extends BaseFragment {

   public final StoreListAdapter audioAdapter;
   public RecyclerView audioRecyclerView;
   public final StoreListAdapter otherAdapter;
   public RecyclerView otherRecyclerView;
   public LoadingView loadingView;

   public StoreFragment() {
      super();

      // The audio adapter must start with a ReciterList, because onStart casts its items back to
      // ReciterList to check the size.
      this.audioAdapter = new StoreListAdapter((byte)1);
      this.audioAdapter.items = new ReciterList();

      this.otherAdapter = new StoreListAdapter((byte)2);
      // The other list starts with the shared empty list. It shows nothing until items
      // are assigned.
      this.otherAdapter.items = EmptyListHolder.EMPTY;
   }

   @Override
   public final void onStart() {
      super.onStart();

      // Load the store items only once, while the audio list is still empty.
      if (((ReciterList) this.audioAdapter.items).size() == 0) {
         // requireActivity throws if the fragment is not attached, so this must stay in a
         // lifecycle callback.
         Application application = this.requireActivity().getApplication();
         StoreLiveData storeData = StoreRepository.Companion.getInstance(application).getStoreItems();
         // Observing with the view lifecycle owner ties the subscription to the current view, so
         // LiveData drops the observer when that view is destroyed.
         storeData.observe(this.getViewLifecycleOwner(), new StoreObserver(storeData, this, (byte)0));
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      View rootView = inflater.inflate(R.layout.main_fragment_store, container, false);
      this.audioRecyclerView = rootView.findViewById(R.id.audiorecyclerview);
      this.otherRecyclerView = rootView.findViewById(R.id.otherrecyclerview);
      this.loadingView = rootView.findViewById(R.id.loadingView);

      // The listeners are set here rather than in the constructor, so the persistent adapters get
      // fresh listeners each time the view is rebuilt.
      this.audioAdapter.itemClickListener = new AudioItemListener2(this, (byte)2);

      RecyclerView audioRecyclerView = this.audioRecyclerView;

      // Nested scrolling is disabled on both lists in the same way.
      audioRecyclerView.setNestedScrollingEnabled(false);

      RecyclerView audioRecyclerView2 = this.audioRecyclerView;

      audioRecyclerView2.setAdapter(this.audioAdapter);

      RecyclerView audioRecyclerView3 = this.audioRecyclerView;

      audioRecyclerView3.addItemDecoration(new SpacingDecoration((byte)0));

      this.otherAdapter.itemClickListener = new AudioItemListener3(this, (byte)2);

      RecyclerView otherRecyclerView = this.otherRecyclerView;

      otherRecyclerView.setNestedScrollingEnabled(false);

      RecyclerView otherRecyclerView2 = this.otherRecyclerView;

      otherRecyclerView2.setAdapter(this.otherAdapter);

      RecyclerView otherRecyclerView3 = this.otherRecyclerView;

      otherRecyclerView3.addItemDecoration(new SpacingDecoration((byte)1));

      LoadingView loadingView = this.loadingView;

      // The loading view starts visible with a 400 ms animation duration each time the view is
      // created.
      loadingView.setAnimationDuration(400L);

      LoadingView loadingView2 = this.loadingView;

      loadingView2.setVisibility(View.VISIBLE);

      return rootView;
   }
}
