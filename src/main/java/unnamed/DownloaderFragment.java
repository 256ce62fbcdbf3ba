/*
 * Lists reciters and opens the audio download screen for the one tapped. onCreateView inflates the
 * layout, sets this fragment as the adapter's click listener, attaches the adapter and a divider
 * decoration, and observes the reciter list fetched through the player state manager. onItemClick
 * later reads the tapped reciter's id from the adapter's current items and starts
 * AudioDownloaderActivity with it under the "uid" extra.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.download.audio.AudioDownloaderActivity;

import java.util.AbstractList;

public final class DownloaderFragment extends BaseFragment implements ItemClickListener {
  public RecyclerView audioRecyclerView;
  public final StoreListAdapter adapter = new StoreListAdapter((byte) 0);

  @Override
  public final void onItemClick(View view, int position, Object data, int itemType) {
    Reciter data2 = (Reciter) data;
    // The getClass calls act as null checks and throw NullPointerException on a null view or data.
    view.getClass();
    data2.getClass();
    Intent intent = new Intent(getHostContext(), AudioDownloaderActivity.class);
    // The reciter is read from the adapter by position, not from data. Position must therefore
    // index the adapter's current list, or get throws.
    AbstractList obj = (ReciterList) this.adapter.items;
    obj.getClass();
    intent.putExtra("uid", ((Reciter) obj.get(position)).id);
    launchIntent(intent);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup parent) {
    inflater.getClass();
    View inflate = inflater.inflate(R.layout.player_fragment_downloader, parent, false);
    inflate.getClass();
    View findViewById = inflate.findViewById(R.id.audiorecyclerview);
    findViewById.getClass();
    this.audioRecyclerView = (RecyclerView) findViewById;
    StoreListAdapter obj = this.adapter;
    obj.getClass();
    // The listener is set before the adapter is attached, so rows are bound with this fragment
    // already receiving their clicks.
    obj.itemClickListener = this;
    RecyclerView recyclerView = this.audioRecyclerView;
    if (recyclerView == null) {
      Preconditions.throwUninitialized("audiorecyclerview");
      throw null;
    }
    recyclerView.setAdapter(obj);
    RecyclerView list = this.audioRecyclerView;
    if (list != null) {
      list.addItemDecoration(new ReciterListDecoration(getHostContext()));
      Application application = requireHostActivity().getApplication();
      application.getClass();
      // The observer uses getViewOwner() as its lifecycle owner, and CallbackDispatcher is handed
      // this fragment.
      PlayerStateManager.instanceHolder.get(application)
          .fetchReciters()
          .observe(getViewOwner(), new CallbackDispatcher(this, (byte) 0));
      return inflate;
    }
    Preconditions.throwUninitialized("audiorecyclerview");
    throw null;
  }
}
