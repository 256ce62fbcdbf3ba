/*
 * One RecyclerView adapter serving four lists, chosen by the kind byte fixed at construction; each
 * public constructor supplies its kind and copies its items into a new list. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all branch on kind, and for kind 0 the view type is the
 * PageType ordinal, so each settings page gets its own layout. bindPage reads current values from
 * the data provider and wires listeners; the text page nests a kind-3 instance of this adapter and
 * the display page nests a ThemeOptionsAdapter.
 */
package unnamed;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldario.arabicbanglaquran.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The reading screens' small lists, by kind: 0 the quick settings pager (one page a PageType:
 * the texts shown; font sizes and theme; tajweed colouring), 1 the search screen's chooser of the
 * searched text table, 2 the tajweed rules, 3 the texts of the text page.
 */
public final class TajweedRuleAdapter extends ItemAdapterBase {
    /**
     * Seek bar progress counts up from these minimums: progress 0 means size ARABIC_MIN for the
     * Arabic font and TEXT_MIN for the other two sizes.
     */
    public static final int ARABIC_MIN = 20;
    public static final int TEXT_MIN = 12;

    public final byte kind;
    public final Application application;
    /**
     * Holds PageType, SearchField or TajweedRule values depending on kind; the casts in binding
     * rely on that match.
     */
    public final ArrayList items;

    public TajweedRuleAdapter(Application application, Collection<PageType> pages) {
        this(application, (byte) 0, new ArrayList(pages));
    }

    public TajweedRuleAdapter(Application application) {
        this(application, (byte) 1, new ArrayList(QuranDataProvider.getInstance(application).getSelectedTables()));
    }

    public TajweedRuleAdapter(Application application, List<TajweedRule> rules) {
        this(application, (byte) 2, new ArrayList(rules));
    }

    /**
     * bindPage calls this constructor directly to build the kind-3 text list.
     */
    public TajweedRuleAdapter(Application application, byte kind, ArrayList items) {
        this.application = application;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Kind 0 rows each take their page's ordinal, so view type 1 inflates the display layout
        // below; other kinds use the kind itself as their single view type.
        return kind == 0 ? ((PageType) items.get(position)).ordinal() : kind;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (kind) {
            case 0: {
                // View types other than 0 and 1 all get the others layout, which bindPage's
                // default branch fills.
                int layout = viewType == 0 ? R.layout.content_quick_pref_text
                        : viewType == 1 ? R.layout.content_quick_pref_display : R.layout.content_quick_pref_others;
                return new ViewHolder(inflater.inflate(layout, parent, false));
            }
            case 1:
                return new RuleViewHolder(inflater.inflate(R.layout.content_quick_pref_text_list_item, parent, false));
            case 2:
                return new ViewHolder(inflater.inflate(R.layout.content_tajweed_rule_list_item, parent, false));
            // Kind 3, and any kind not listed above, reaches this default.
            default:
                return new TextPrefViewHolder(inflater.inflate(R.layout.content_quick_pref_text_list_item, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        View view = holder.itemView;
        switch (kind) {
            case 0:
                // Pages are refilled from the repository each time they are bound, so they show
                // the current settings.
                bindPage(view, (PageType) items.get(position));
                return;
            case 1: {
                RuleViewHolder rule = (RuleViewHolder) holder;
                SearchField table = (SearchField) items.get(position);
                rule.checkedView.setText(table.title);
                rule.checkedView.setChecked(table.enabled);
                // Set on every bind, replacing the listener left from the row's previous use.
                view.setOnClickListener(new TypedClickListener(rule, this, (byte) 3));
                return;
            }
            case 2: {
                TajweedRule rule = (TajweedRule) items.get(position);
                view.findViewById(R.id.color).setBackgroundColor(rule.color);
                ((TextView) view.findViewById(R.id.title)).setText(rule.name);
                ((TextView) view.findViewById(R.id.description)).setText(rule.description);
                return;
            }
            default: {
                TextPrefViewHolder text = (TextPrefViewHolder) holder;
                SearchField field = (SearchField) items.get(position);
                text.checkedView.setText(field.title);
                text.checkedView.setChecked(field.enabled);
                // Set anew on every bind, like the kind-1 rows, so a recycled row acts on its
                // current holder.
                view.setOnClickListener(new TypedClickListener(this, text, (byte) 6));
            }
        }
    }

    /**
     * Fills a page with the current settings; the text page lists the transliteration and extra
     * translation texts, the ones that can be hidden.
     */
    public final void bindPage(View page, PageType type) {
        PrefsRepository repository = QuranDataProvider.getInstance(application);
        switch (type) {
            case TEXT: {
                ArrayList texts = new ArrayList();
                for (Object item : repository.getTextPrefItems()) {
                    int textKind = ((SearchField) item).kind;
                    // Types 2 and 3 pass in their original order; a list of types 1, 2, 3, 4
                    // yields just the middle two.
                    if (textKind == 2 || textKind == 3) {
                        texts.add(item);
                    }
                }
                ((RecyclerView) page.findViewById(R.id.recyclerview)).setAdapter(new TajweedRuleAdapter(application, (byte) 3, texts));
                return;
            }
            case DISPLAY: {
                // The map must hold all three keys used below; a missing key makes the unboxing in
                // bindSize throw NullPointerException.
                Map sizes = repository.getFontSizes();
                bindSize(page.findViewById(R.id.arabicfontsize), "arabicfontsize", ARABIC_MIN, sizes);
                bindSize(page.findViewById(R.id.transliterationfontsize), "transliterationfontsize", TEXT_MIN, sizes);
                bindSize(page.findViewById(R.id.translationfontsize), "translationfontsize", TEXT_MIN, sizes);
                ((RecyclerView) page.findViewById(R.id.recyclerview)).setAdapter(new ThemeOptionsAdapter(application, (byte) 1));
                return;
            }
            default: {
                CompoundButton tajweed = page.findViewById(R.id.tajweed);
                // Cleared before setChecked so restoring the stored value doesn't run the change
                // handler as if the user had toggled it; the listener is attached again
                // afterwards.
                tajweed.setOnCheckedChangeListener(null);
                tajweed.setChecked(repository.isTajweedEnabled());
                tajweed.setOnCheckedChangeListener(new CheckedChangeListener(this, (byte) 0));
            }
        }
    }

    public final void bindSize(View view, String key, int minimum, Map sizes) {
        // The view is cast, so each id bindPage passes must belong to a SeekBar.
        SeekBar bar = (SeekBar) view;
        // Progress is the stored size minus the minimum: an Arabic size of 28 gives progress 8.
        bar.setProgress(((Number) sizes.get(key)).intValue() - minimum);
        bar.setOnSeekBarChangeListener(new FontSizeListener(application, key, minimum));
    }
}
