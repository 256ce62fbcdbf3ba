/*
 * Lists the surahs in a RecyclerView through SurahAdapter. onCreateView loads the favourites
 * playlist before reading the surah list, so each TrackInfo's favourite flag is in place when rows
 * bind. onCreate reads the last-read entry and sets the marked surah number. toggleFavorite
 * changes the favourites playlist and rebinds only the touched row, which reads info.favorite
 * again under info.lock. Each row's click listeners capture its TrackInfo when it is bound.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.content.ContentActivity;

import java.util.List;

/**
 * The home tab: every surah with its number, name, verse count and Mecca/Madina icon. A row opens
 * the surah; the heart adds it to or removes it from the favourites; the last-read surah is marked.
 */
public final class HomeFragment extends BaseFragment {
    /**
     * Null until onCreateView sets it.
     */
    public RecyclerView recyclerView;
    /**
     * Created together with the fragment rather than the view, so the surahs and selectedNumber
     * set earlier stay in place when the view is rebuilt.
     */
    public final SurahAdapter adapter = new SurahAdapter(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.main_fragment_home, container, false);
        Application application = requireActivity().getApplication();
        // The favourites playlist marks its surahs as favourites when it is first loaded.
        FavoritesStore.provider.getInstance(application).getFavoriteItem();
        // The adapter keeps the returned list itself. No notify is needed here because the adapter
        // is attached just below.
        adapter.surahs = QuranViewModel.provider.getInstance(application).getTrackInfos();
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    /** Marks the surah read last ("type,id,pos" with type 1). */
    @Override
    public final void onCreate() {
        // For example, "1,36,12" has type 1, so 36 becomes the marked number. No saved value, or a
        // type other than 1, leaves 0. A part that is not a number makes parseInt throw.
        String lastRead = PrefsRepository.dispatcherHolder.getInstance(requireActivity().getApplication()).getLastRead();
        int selected = 0;
        if (lastRead != null) {
            List parts = TextTools.split(lastRead, new String[]{","});
            if (Integer.parseInt((String) parts.get(0)) == 1) {
                // Stored as selectedNumber and compared with each row's info.number when the row
                // is bound.
                selected = Integer.parseInt((String) parts.get(1));
            }
        }
        adapter.selectedNumber = selected;
        // Every row is rebound, because the marked row can be any of them.
        adapter.notifyDataSetChanged();
    }

    public final void openSurah(TrackInfo info) {
        // Opens the reader with type 1 and the surah's id as extras.
        Intent intent = new Intent(getContext(), ContentActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("id", info.id);
        startActivity(intent);
    }

    public final void toggleFavorite(TrackInfo info, int position) {
        PlaylistEntry favorites = FavoritesStore.provider.getInstance(requireActivity().getApplication()).getFavoriteItem();
        boolean favorite;
        // The flag is read under info.lock, as it is in binding. The playlist itself is changed
        // outside the lock.
        synchronized (info.lock) {
            favorite = info.favorite;
        }
        if (favorite) {
            // The loop stops right after the removal, so it never steps over the list it has just
            // changed.
            for (Object item : favorites.items) {
                if (((TrackItem) item).id == info.id) {
                    favorites.remove((TrackItem) item);
                    break;
                }
            }
        } else {
            // The new favourite is stamped with the current time, and its TrackInfo is attached
            // directly.
            TrackItem item = new TrackItem(info.id, System.currentTimeMillis());
            item.info = info;
            favorites.add(item);
        }
        // Only this row is rebound. Its heart changes if the playlist change updated
        // info.favorite.
        adapter.notifyItemChanged(position);
    }

    /**
     * Binds each TrackInfo to a SurahHolder. A null surahs list counts as empty.
     */
    public static final class SurahAdapter extends RecyclerView.Adapter<SurahHolder> {
        public final HomeFragment fragment;
        public List<TrackInfo> surahs;
        public int selectedNumber;

        public SurahAdapter(HomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final int getItemCount() {
            // surahs is null until onCreateView assigns it, so until then the list shows nothing
            // instead of throwing.
            return surahs == null ? 0 : surahs.size();
        }

        @Override
        public final SurahHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SurahHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_list_item_surah, parent, false));
        }

        @Override
        public final void onBindViewHolder(SurahHolder holder, int position) {
            TrackInfo info = surahs.get(position);
            boolean favorite;
            // Uses the same lock that toggleFavorite reads under.
            synchronized (info.lock) {
                favorite = info.favorite;
            }
            holder.typeIcon.setImageResource(info.meccan ? R.drawable.ic_surah_mecca : R.drawable.ic_surah_madani);
            holder.numberText.setText(NumberFormatter.format(info.number));
            holder.titleText.setText(info.name);
            holder.countText.setText(NumberFormatter.format(info.ayahCount));
            // INVISIBLE instead of GONE keeps the indicator's space, so marked and unmarked rows
            // are laid out alike.
            holder.currentIndicator.setVisibility(info.number == selectedNumber ? View.VISIBLE : View.INVISIBLE);
            holder.favoriteButton.setImageResource(favorite ? R.drawable.ic_surah_favorite_solid : R.drawable.ic_surah_favorite);
            // The position is read at click time because rows can move after binding, while info
            // is captured at bind time. Rebinding a recycled holder replaces both listeners.
            holder.favoriteButton.setOnClickListener(v -> fragment.toggleFavorite(info, holder.getAdapterPosition()));
            holder.itemView.setOnClickListener(v -> fragment.openSurah(info));
        }
    }

    public static final class SurahHolder extends RecyclerView.ViewHolder {
        public final ImageView typeIcon;
        public final TextView numberText;
        public final TextView titleText;
        public final TextView countText;
        public final View currentIndicator;
        public final ImageButton favoriteButton;

        /**
         * Each child view is looked up once, when the row is created.
         */
        public SurahHolder(View itemView) {
            super(itemView);
            typeIcon = itemView.findViewById(R.id.typeicon);
            numberText = itemView.findViewById(R.id.number);
            titleText = itemView.findViewById(R.id.title);
            countText = itemView.findViewById(R.id.count);
            currentIndicator = itemView.findViewById(R.id.currentindicator);
            favoriteButton = itemView.findViewById(R.id.favorite);
        }
    }
}
