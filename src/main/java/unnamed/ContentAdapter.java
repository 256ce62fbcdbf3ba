package unnamed;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldario.arabicbanglaquran.R;

import java.util.List;

/**
 * The verse list of the reading and search screens. Each row shows the headers that open at its
 * verse (sura name, bismillah, page, juz), the verse number with its menu button, and the verse's
 * texts in an inner list (MultiModeAdapter). A tap on the row or on its menu goes to
 * itemClickListener with the tapped view.
 */
public final class ContentAdapter extends ItemAdapterBase implements ViewHolderParent {
    public final Application application;
    public List items;
    /** 1 sura, 2 juz, 3 collection, 4 topic, 5 search results. */
    public int contentType;
    /** Search results: the pattern the translations highlight. */
    public String query = "";

    public ContentAdapter(Application application) {
        this.application = application;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public final int itemCount() {
        return getItemCount();
    }

    /**
     * 0 a plain verse; a sura start alone 1, with one marker 5 (page) or 6 (juz), with both 7; a
     * page marker 2, a juz marker 4, both 3. Every header is 50 dp high, which ScrollToPositionTask
     * relies on.
     */
    @Override
    public final int getItemViewType(int position) {
        Track track = (Track) items.get(position);
        Track previous = position > 0 ? (Track) items.get(position - 1) : null;
        boolean suraStart = previous == null || previous.sura != track.sura;
        boolean pageStart = false;
        boolean juzStart = false;
        if ((contentType == 1 || contentType == 2) && previous != null) {
            pageStart = previous.page != track.page;
            juzStart = previous.juz != track.juz;
        }
        int markers = (pageStart ? 1 : 0) + (juzStart ? 1 : 0);
        if (suraStart) {
            return markers == 0 ? 1 : markers == 2 ? 7 : pageStart ? 5 : 6;
        }
        return markers == 0 ? 0 : markers == 2 ? 3 : pageStart ? 2 : 4;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_list_item_verse, parent, false);
        return new PageViewHolder(this, view, (byte) (contentType == 1 || contentType == 2 ? 2 : 0));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        int size = items.size();
        Track previous = position > 0 ? (Track) items.get(position - 1) : null;
        Track track = (Track) items.get(position);
        Track next = position + 1 < size ? (Track) items.get(position + 1) : null;
        ((PageViewHolder) holder).bind(previous, track, next);

        View row = holder.itemView;
        int viewType = getItemViewType(position);
        boolean suraStart = viewType == 1 || viewType >= 5;
        boolean pageStart = viewType == 2 || viewType == 3 || viewType == 5 || viewType == 7;
        boolean juzStart = viewType == 3 || viewType == 4 || viewType == 6 || viewType == 7;
        TextView suraHeader = row.findViewById(R.id.suraheader);
        suraHeader.setVisibility(suraStart ? View.VISIBLE : View.GONE);
        if (suraStart) {
            suraHeader.setText(QuranViewModel.provider.getInstance(application).getSuraName(track.sura));
        }
        boolean bismillah = suraStart && track.verse == 1 && track.sura != 1 && track.sura != 9 && (contentType == 1 || contentType == 2);
        row.findViewById(R.id.bismillah).setVisibility(bismillah ? View.VISIBLE : View.GONE);
        TextView pageHeader = row.findViewById(R.id.pageheader);
        pageHeader.setVisibility(pageStart ? View.VISIBLE : View.GONE);
        pageHeader.setText("\u09aa\u09c3\u09b7\u09cd\u09a0\u09be\u0983 " + NumberFormatter.format(track.page));
        TextView juzHeader = row.findViewById(R.id.juzheader);
        juzHeader.setVisibility(juzStart ? View.VISIBLE : View.GONE);
        juzHeader.setText("\u09aa\u09be\u09b0\u09be\u0983 " + NumberFormatter.format(track.juz));

        RecyclerView texts = row.findViewById(R.id.textrecyclerview);
        texts.setAdapter(new MultiModeAdapter(application, previous, track, next, contentType, query));

        View.OnClickListener click = view -> {
            ItemClickListener listener = itemClickListener;
            int at = holder.getAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onItemClick(view, at, items.get(at), 1);
            }
        };
        row.setOnClickListener(click);
        row.findViewById(R.id.menu).setOnClickListener(click);
    }
}
