/*
 * Shows a list of SubwiseItem entries in a RecyclerView and opens ContentActivity when an entry is
 * clicked with action code 1. onCreateView inflates the layout, attaches the shared adapter with a
 * vertical LinearLayoutManager, and makes the loading view visible. onCreate loads the list only
 * while the adapter is still empty. It either reuses the view model's cached subwiseMetadata or
 * launches LoadSubwiseCoroutine on the IO dispatcher. Both paths deliver the list through a
 * CompletionHandle, which is observed with a SubwiseObserver tied to the view lifecycle.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.content.ContentActivity;
import com.taldario.arabicbanglaquran.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

public final class SubwiseFragment extends BaseFragment implements ItemClickListener {
    public RecyclerView recyclerView;
    public LoadingView loadingView;
    /**
     * Created once per fragment instance with EmptyListHolder.EMPTY as its items, so the size
     * check in onCreate sees zero until data is put in.
     */
    public final ItemAdapter adapter;

    public SubwiseFragment() {
        ItemAdapter itemAdapter = new ItemAdapter((byte) 2);
        itemAdapter.items = EmptyListHolder.EMPTY;
        adapter = itemAdapter;
    }

    @Override // unnamed.ItemClickListener
    public final void onItemClick(View view, int i, Object obj, int i2) {
        SubwiseItem subwiseItem = (SubwiseItem) obj;
        // These getClass calls serve as null checks: a null view or item throws
        // NullPointerException before any use.
        view.getClass();
        subwiseItem.getClass();
        // Only action code 1 navigates; for example, an item with id 7 starts ContentActivity with
        // extras type=4 and id=7, while any other code does nothing.
        if (i2 == 1) {
            Intent intent = new Intent(getActivity(), ContentActivity.class);
            intent.putExtra("type", 4);
            intent.putExtra("id", subwiseItem.id);
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate() {
        this.contentType = true;
        // Load the list only once, while the adapter is still empty
        if (((List) this.adapter.items).size() == 0) {
            QuranViewModel.Provider errorSink = QuranViewModel.factory;
            Application application = requireActivity().getApplication();
            application.getClass();
            QuranViewModel viewModel = errorSink.getInstance(application);
            CompletionHandle completionHandle = new CompletionHandle();
            // With no cached metadata the list is fetched in a coroutine, and the handle receives
            // the result later rather than immediately.
            if (viewModel.subwiseMetadata == null) {
                TaskDispatcher dispatcher = DispatcherHolder.background;
                CoroutineLauncher.launch(ApiClientHolder.create(IoDispatcher.instance), null, new LoadSubwiseCoroutine(completionHandle, viewModel, null, (byte) 1), 3);
            } else {
                ArrayList subwiseMetadata = viewModel.subwiseMetadata;
                if (subwiseMetadata == null) {
                    PropertyChecks.throwUninitialized("subwiseMetadata");
                    throw null;
                }
                completionHandle.setResult(subwiseMetadata);
            }
            // Observing with the view lifecycle owner ties delivery to the fragment's view, so
            // results stop arriving once that view is destroyed.
            completionHandle.observe(getViewLifecycleOwner(), new SubwiseObserver(completionHandle, this, (byte) 2));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        layoutInflater.getClass();
        View inflate = layoutInflater.inflate(R.layout.main_fragment_subwise, viewGroup, false);
        inflate.getClass();
        View findViewById = inflate.findViewById(R.id.recyclerview);
        findViewById.getClass();
        this.recyclerView = (RecyclerView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.loadingView);
        findViewById2.getClass();
        this.loadingView = (LoadingView) findViewById2;
        ItemAdapter itemAdapter = this.adapter;
        itemAdapter.getClass();
        // The fragment registers itself as the listener before the adapter is attached, so item
        // clicks reach onItemClick.
        itemAdapter.itemClickListener = this;
        RecyclerView recyclerView = this.recyclerView;
        // Every read of a view field is checked; a missing view is reported with
        // throwUninitialized naming that view.
        if (recyclerView == null) {
            PropertyChecks.throwUninitialized("recyclerview");
            throw null;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            PropertyChecks.throwUninitialized("recyclerview");
            throw null;
        }
        recyclerView2.setAdapter(itemAdapter);
        LoadingView loadingView = this.loadingView;
        if (loadingView == null) {
            PropertyChecks.throwUninitialized("loadingView");
            throw null;
        }
        // The animation duration is set to 400 ms, and the loading view then starts visible while
        // the list is loading.
        loadingView.setAnimationDuration(400L);
        LoadingView loadingView2 = this.loadingView;
        if (loadingView2 != null) {
            loadingView2.setVisibility(View.VISIBLE);
            return inflate;
        }
        PropertyChecks.throwUninitialized("loadingView");
        throw null;
    }
}
