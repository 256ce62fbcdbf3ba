/*
 * Backs three RecyclerView lists with one adapter whose behaviour forks on the final mode byte.
 * Modes 0 and 2 read rows from a PlaylistEntry in data, and mode 1 reads them from the rows of the
 * Track held in madaniIcon. Drawables are loaded lazily in onAttachedToRecyclerView and read later
 * by onBindViewHolder, so binding in modes 0 and 2 depends on the view having been attached first.
 * onCreateViewHolder picks a layout and holder per mode, and in mode 1 also per row type from
 * getItemViewType. setSelectionMode stores the selection state that mode-2 binding uses and passes
 * each change to a TrackListFragment kept in modeCallback.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldario.arabicbanglaquran.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * One adapter for three lists, picked by {@code mode}: 0 the surah list, 1 the sura text rows,
 * 2 the player track list. The Object fields hold different values depending on the mode.
 */
public final class MultiModeAdapter extends ItemAdapterBase {
    /**
     * Fixed at construction and switched on by each overridden callback; getItemCount,
     * onCreateViewHolder and onBindViewHolder treat any value besides 0 and 1 as the track list.
     */
    public final byte mode;
    /**
     * In modes 0 and 2 this is the PlaylistEntry whose items are the rows, and null gives an empty
     * list; in mode 1 it is the Application passed to the constructor.
     */
    public Object data;
    /**
     * The meccan type drawable in modes 0 and 2; in mode 1 the first Track handed to each holder's
     * bind.
     */
    public Object meccaIcon;
    /**
     * The madani type drawable in modes 0 and 2; in mode 1 the Track whose rows set the count, the
     * view types and the binding.
     */
    public Object madaniIcon;
    /**
     * The solid favourite drawable in mode 0, the third Track given to bind in mode 1, and in mode
     * 2 the ItemBinding observer made by the byte constructor.
     */
    public Object favoriteIcon;
    /**
     * The surah number whose row shows the current indicator in mode 0; reset to 0 when selection
     * returns to ordinal 0.
     */
    public int selectedNumber;
    /**
     * The outline heart drawable for non-favourites in mode 0, the path string in mode 1, and in
     * setSelectionMode it is read as a TrackListFragment.
     */
    public Object modeCallback;

    /**
     * Builds the mode-1 text adapter, in which the field roles differ from the other modes.
     */
    public MultiModeAdapter(Application ctx, Track mecca, Track madani, Track favorite, int selectedNum, String path) {
        super();
        mode = 1;

        data = ctx;
        meccaIcon = mecca;
        madaniIcon = madani;
        favoriteIcon = favorite;
        selectedNumber = selectedNum;
        modeCallback = path;
    }

    /**
     * Builds a mode-0 or mode-2 adapter with empty fields; only mode 2 creates its ItemBinding
     * (flag 4) up front, because onItemMoved detaches and reattaches that observer.
     */
    public MultiModeAdapter(byte by) {
        super();
        mode = by;
        switch (mode) {
            case 2:
                favoriteIcon = new ItemBinding(this, (byte) 4);
        }
    }

    @Override
    public final int getItemCount() {
        // A null playlist or Track yields zero rows, so the list stays empty until the data is
        // set.
        switch (mode) {
            case 0:
                final PlaylistEntry playlistEntry = (PlaylistEntry) data;
                return playlistEntry != null ? playlistEntry.items.size() : 0;
            case 1:
                final Track track = (Track) madaniIcon;
                return track != null ? track.rows.size() : 0;
            default:
                final PlaylistEntry playlistEntry2 = (PlaylistEntry) data;
                return playlistEntry2 != null ? playlistEntry2.items.size() : 0;
        }
    }

    /** Mode 2 rows have stable ids (TrackListFragment): the surah number. */
    @Override
    public final long getItemId(int position) {
        return mode == 2 ? ((TrackItem) ((PlaylistEntry) data).items.get(position)).id : super.getItemId(position);
    }

    /** The favourites are dragged only in the playlist's custom order (type 2). */
    @Override
    public final boolean canDrag() {
        return enabled && data instanceof PlaylistEntry && ((PlaylistEntry) data).type == 2;
    }

    @Override
    public final int getItemViewType(int position) {
        // Mode 1 uses each row's own type, with 0 for a missing Track or row; for example, a row
        // of type 2 gets the transliteration layout in onCreateViewHolder.
        switch (mode) {
            case 1:
                final Track track = (Track) madaniIcon;
                if (track == null) {
                    return 0;
                }
                final TextRecord item = (TextRecord) track.rows.get(position);
                if (item == null) {
                    return 0;
                }
                return item.type;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView view) {
        switch (mode) {
            case 0:
                super.onAttachedToRecyclerView(view);
                // Each drawable is loaded only while its field is still null, so reattaching keeps
                // the first instances; requireNonNull throws if a resource resolves to null.
                if (meccaIcon == null) {
                    meccaIcon = Objects.requireNonNull(view.getContext().getDrawable(R.drawable.ic_surah_mecca));
                }
                if (madaniIcon == null) {
                    madaniIcon = Objects.requireNonNull(view.getContext().getDrawable(R.drawable.ic_surah_madani));
                }
                if (favoriteIcon == null) {
                    favoriteIcon = Objects.requireNonNull(view.getContext().getDrawable(R.drawable.ic_surah_favorite_solid));
                }
                if (modeCallback == null) {
                    modeCallback = Objects.requireNonNull(view.getContext().getDrawable(R.drawable.ic_surah_favorite));
                }
                return;
            case 2:
                super.onAttachedToRecyclerView(view);
                // Mode 2 loads only the type icons, because favoriteIcon and modeCallback hold
                // non-drawable objects in that mode.
                if (meccaIcon == null) {
                    meccaIcon = Objects.requireNonNull(view.getContext().getDrawable(R.drawable.ic_surah_mecca));
                }
                if (madaniIcon == null) {
                    madaniIcon = Objects.requireNonNull(view.getContext().getDrawable(R.drawable.ic_surah_madani));
                }
                return;
            default:
                super.onAttachedToRecyclerView(view);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                final LayoutInflater inflater = (LayoutInflater) StringFormatter.getSystemService(parent, "layout_inflater");
                final int resource = R.layout.home_list_item_surah;
                final View inflate = Objects.requireNonNull(inflater.inflate(resource, parent, false));
                return new SurahViewHolder(this, inflate);
            }
            case 1: {
                final LayoutInflater inflater2 = (LayoutInflater) StringFormatter.getSystemService(parent, "layout_inflater");
                // View type 1 gets the Arabic layout, 2 the transliteration layout, and any other
                // value, including the 0 returned for missing rows, the translation layout; the
                // first two share TransliterationViewHolder with flag 0 or 1.
                if (viewType != 1) {
                    if (viewType != 2) {
                        final View translationView = Objects.requireNonNull(inflater2.inflate(R.layout.content_sura_text_translation_list_item, parent, false));
                        return new TranslationViewHolder(this, translationView);
                    }

                    final int resource2 = R.layout.content_sura_text_transliteration_list_item;
                    final View view = Objects.requireNonNull(inflater2.inflate(resource2, parent, false));
                    return new TransliterationViewHolder(this, view, (byte) 1);
                }

                final int resource3 = R.layout.content_sura_text_arabic_list_item;
                final View view2 = Objects.requireNonNull(inflater2.inflate(resource3, parent, false));
                return new TransliterationViewHolder(this, view2, (byte) 0);
            }
            default: {
                final LayoutInflater inflater3 = (LayoutInflater) StringFormatter.getSystemService(parent, "layout_inflater");
                final int resource4 = R.layout.player_list_item_track;
                final View inflate2 = Objects.requireNonNull(inflater3.inflate(resource4, parent, false));
                return new TrackViewHolder(this, inflate2);
            }
        }
    }

    @Override
    public final void onItemMoved(int fromPosition, int toPosition) {
        switch (mode) {
            case 2:
                // Taken once, so that the same observer instance is removed before the move and
                // added back after it.
                final ItemBinding forward = (ItemBinding) favoriteIcon;
                super.onItemMoved(fromPosition, toPosition);
                final PlaylistEntry playlistEntry = (PlaylistEntry) data;
                if (playlistEntry != null) {
                    // The binding is unregistered while the playlist reorders itself, so the move
                    // runs without it attached, and it is re-registered afterwards.
                    playlistEntry.removeObserver(forward);
                }

                ((PlaylistEntry) data).move(fromPosition, toPosition);
                final PlaylistEntry playlistEntry2 = (PlaylistEntry) data;
                if (playlistEntry2 != null) {
                    playlistEntry2.addObserver(forward);
                }

                return;
            default:
                super.onItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public final void onViewRecycled(ViewHolder holder) {
        switch (mode) {
            case 0:
                super.onViewRecycled(holder);
                final View itemView = holder.itemView;
                final TypedValue outValue = new TypedValue();
                // Recycled rows get their background reset to the theme's highlighted-item colour
                // attribute.
                itemView.getContext().getTheme().resolveAttribute(R.attr.playerHeighlightedItemBackground, outValue, true);
                itemView.setBackgroundColor(outValue.data);
                return;
            case 2:
                super.onViewRecycled(holder);
                final PlaylistEntry playlistEntry = (PlaylistEntry) data;
                if (playlistEntry != null) {
                    // getOrNull returns null for a position outside items, such as -1, and a null
                    // item is treated like a non-current track, so its background is reset.
                    final TrackItem trackItem = (TrackItem) kotlin.collections.CollectionsKt.getOrNull(playlistEntry.items, holder.getItemPosition());
                    if (trackItem != null ? !trackItem.current : true) {
                        final TypedValue value = new TypedValue();
                        holder.itemView.getContext().getTheme().resolveAttribute(R.attr.playerHeighlightedItemBackground, value, true);
                        holder.itemView.setBackgroundColor(value.data);
                    }
                }
                return;
            default:
                super.onViewRecycled(holder);
        }
    }

    @Override
    public final void onViewAttachedToWindow(ViewHolder value) {
        switch (mode) {
            case 0:
                super.onViewAttachedToWindow(value);
                // Runs a 100 ms animator from 100 down to 0, with one AnimationUpdateListener on
                // updates and another on lifecycle events; this mode passes flag 1 and mode 2
                // passes flag 2.
                final ValueAnimator ofInt = ValueAnimator.ofInt(100, 0);
                ofInt.addUpdateListener(new AnimationUpdateListener(value, (byte) 1));
                ofInt.addListener(new AnimationUpdateListener(value, (byte) 1));
                ofInt.setDuration(100L).start();
                return;
            case 2:
                super.onViewAttachedToWindow(value);
                final PlaylistEntry playlistEntry = (PlaylistEntry) data;
                final TrackItem trackItem = playlistEntry != null ? (TrackItem) kotlin.collections.CollectionsKt.getOrNull(playlistEntry.items, value.getItemPosition()) : null;
                // The current track is skipped, so only non-current rows get the attach animation.
                if (!(trackItem != null ? trackItem.current : false)) {
                    final ValueAnimator ofInt2 = ValueAnimator.ofInt(100, 0);
                    ofInt2.addUpdateListener(new AnimationUpdateListener(value, (byte) 2));
                    ofInt2.addListener(new AnimationUpdateListener(value, (byte) 2));
                    ofInt2.setDuration(100L).start();
                }
                return;
            default:
                super.onViewAttachedToWindow(value);
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        switch (mode) {
            case 0:
                final SurahViewHolder surahViewHolder = (SurahViewHolder) holder;
                final View itemView = surahViewHolder.itemView;
                final TextView title = surahViewHolder.titleText;
                final ImageButton fav = surahViewHolder.favoriteButton;
                final MultiModeAdapter adapter = surahViewHolder.adapter;
                // State is read through the holder's adapter reference rather than this.
                final PlaylistEntry playlistEntry = (PlaylistEntry) adapter.data;
                if (playlistEntry != null) {
                    final TrackItem item = (TrackItem) playlistEntry.items.get(surahViewHolder.getItemPosition());
                    final TrackInfo info = item.getInfo();
                    final int number = info.number;
                    final ImageView mecca = surahViewHolder.typeIcon;
                    final Drawable icon = info.meccan ? (Drawable) adapter.meccaIcon : (Drawable) adapter.madaniIcon;
                    // The icons are set only in onAttachedToRecyclerView; a null one is reported
                    // through PropertyChecks.throwUninitialized with its name, for example mecca
                    // for a meccan surah.
                    if (icon == null) {
                        PropertyChecks.throwUninitialized(info.meccan ? "mecca" : "madani");
                        throw null;
                    }

                    mecca.setImageDrawable(icon);
                    surahViewHolder.numberText.setText(NumberFormatter.format(number));
                    title.setSelected(true);
                    title.setText(info.name);
                    // INVISIBLE keeps the indicator's space, so rows stay aligned whether or not
                    // they are selected.
                    if (number == adapter.selectedNumber) {
                        surahViewHolder.currentIndicator.setVisibility(View.VISIBLE);
                    } else {
                        surahViewHolder.currentIndicator.setVisibility(View.INVISIBLE);
                    }

                    surahViewHolder.countText.setText(NumberFormatter.format(info.ayahCount));
                    // The favourite flag is read while holding the info's own lock, so this read
                    // is synchronized with any other code that holds that lock.
                    final Object lock = info.lock;
                    final boolean favorite;
                    synchronized (lock) {
                        favorite = info.favorite;
                    }

                    // For example, a non-favourite picks modeCallback, and if that were null the
                    // reported name would be unfav_drawable.
                    final Drawable heart = favorite ? (Drawable) adapter.favoriteIcon : (Drawable) adapter.modeCallback;
                    if (heart == null) {
                        final StringBuilder sb = new StringBuilder();
                        sb.append(favorite ? "fav" : "unfav");
                        sb.append("_drawable");
                        PropertyChecks.throwUninitialized(sb.toString());
                        throw null;
                    } else {
                        fav.setImageDrawable(heart);
                        fav.setEnabled(true);
                        // All three listeners are rebound on every bind, so a reused view captures
                        // this row's item and info instead of those of the row it last showed.
                        fav.setOnClickListener(new ClickHandler2(info, adapter, item, (byte) 3));
                        itemView.setOnLongClickListener(new LongClickHandler(adapter, surahViewHolder, (byte) 1));
                        itemView.setOnClickListener(new ClickHandler2(adapter, surahViewHolder, item, (byte) 4));
                        return;
                    }
                }

                return;
            case 1:
                final BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                // Each holder binds from the three Track fields, and nothing is drawn until the
                // madaniIcon Track exists.
                final Track obj = (Track) madaniIcon;
                if (obj != null) {
                    baseViewHolder.bind((Track) meccaIcon, obj, (Track) favoriteIcon);
                    return;
                }

                return;
            default:
                final TrackViewHolder holder2 = (TrackViewHolder) holder;
                final MultiModeAdapter adapter2 = holder2.adapter;
                final PlaylistEntry playlistEntry2 = (PlaylistEntry) adapter2.data;
                if (playlistEntry2 != null) {
                    final TrackItem track = (TrackItem) playlistEntry2.items.get(holder2.getItemPosition());
                    final TrackInfo info2 = track.getInfo();
                    final ImageView typeIcon = holder2.typeIcon;
                    final Drawable drawable = info2.meccan ? (Drawable) adapter2.meccaIcon : (Drawable) adapter2.madaniIcon;
                    if (drawable == null) {
                        PropertyChecks.throwUninitialized(info2.meccan ? "mecca" : "madani");
                        throw null;
                    }

                    typeIcon.setImageDrawable(drawable);
                    holder2.numberText.setText(NumberFormatter.format(info2.number));
                    holder2.titleText.setText(info2.name);
                    holder2.countText.setText(NumberFormatter.format(info2.ayahCount));
                    // The current track takes the theme highlight, while any other row is set to
                    // colour 0 (transparent), so a reused row does not keep an old highlight.
                    if (track.current) {
                        final TypedValue outValue = new TypedValue();
                        holder2.itemView.getContext().getTheme().resolveAttribute(R.attr.playerHeighlightedItemBackground, outValue, true);
                        holder2.itemView.setBackgroundColor(outValue.data);
                    } else {
                        holder2.itemView.setBackgroundColor(0);
                    }

                    // All selection controls below are set only when EDITABLE is supported;
                    // otherwise the checkbox, drag handle and listeners are left as the view
                    // already had them.
                    if (adapter2.supportsFeature(SelectionFeature.EDITABLE)) {
                        boolean floor = false;
                        // The checkbox area appears only in EDIT mode and only when SELECTABLE is
                        // also supported.
                        if (adapter2.selectionMode == SelectionMode.EDIT && adapter2.supportsFeature(SelectionFeature.SELECTABLE)) {
                            holder2.selectionView.setVisibility(View.VISIBLE);
                        } else {
                            holder2.selectionView.setVisibility(View.GONE);
                        }

                        // floor ends true only in EDIT mode with SORTABLE supported.
                        if (adapter2.selectionMode == SelectionMode.EDIT) {
                            floor = adapter2.supportsFeature(SelectionFeature.SORTABLE);
                        }

                        final PlaylistEntry playlistEntry3 = (PlaylistEntry) adapter2.data;
                        // This matches canDrag, which also requires playlist type 2 for dragging.
                        if (floor && playlistEntry3 != null && playlistEntry3.type == 2) {
                            holder2.dragHandle.setVisibility(View.VISIBLE);
                            holder2.dragHandle.setOnTouchListener(new TouchHandler(adapter2, holder2));
                        } else {
                            holder2.dragHandle.setVisibility(View.GONE);
                        }

                        holder2.checkBox.setChecked(track.selected);
                        // The long-click and click listeners capture this row's track and holder,
                        // so selection toggles act on the right item.
                        holder2.itemView.setOnLongClickListener(new EditModeLongClickListener(adapter2, track, holder2));
                        holder2.itemView.setOnClickListener(new ClickHandler2(adapter2, track, holder2, (byte) 9));
                    }
                }
        }
    }

    public final void setSelectionMode(SelectionMode sm, boolean silence) {
        // A repeated call with the current mode returns without clearing or redrawing anything.
        if (sm == selectionMode) {
            return;
        }

        // The new mode is stored before dispatch; ordinals 0 to 2 are handled, and any other value
        // throws UnknownSelectionException.
        selectionMode = sm;
        switch (sm.ordinal()) {
            default:
                throw new UnknownSelectionException((byte) 4);

            // Ordinal 1 forwards EDIT and ordinal 2 forwards DELETE to the fragment, then both
            // redraw every row so the bind code can show or hide the selection controls.
            case 1:
                final TrackListFragment trackListFragment = (TrackListFragment) modeCallback;
                if (trackListFragment != null) {
                    trackListFragment.setSelectionMode(SelectionMode.EDIT);
                }

                notifyDataSetChanged();
                break;
            case 2:
                final TrackListFragment trackListFragment2 = (TrackListFragment) modeCallback;
                if (trackListFragment2 != null) {
                    trackListFragment2.setSelectionMode(SelectionMode.DELETE);
                }

                notifyDataSetChanged();
                break;
            // Ordinal 0 clears selectedNumber and every item's selected flag and timestamp; the
            // fragment hears about NORMAL only when a playlist is present.
            case 0:
                selectedNumber = 0;
                final PlaylistEntry playlistEntry = (PlaylistEntry) data;
                if (playlistEntry != null) {
                    final Iterator<TrackItem> iterator = ((ArrayList<TrackItem>) playlistEntry.items).iterator();
                    while (iterator.hasNext()) {
                        final TrackItem next = iterator.next();
                        next.selected = false;
                        next.selectedAt = 0L;
                    }

                    final TrackListFragment trackListFragment3 = (TrackListFragment) modeCallback;
                    if (trackListFragment3 != null) {
                        trackListFragment3.setSelectionMode(SelectionMode.NORMAL);
                    }
                }

                // With silence true the cleared state is stored but no rows are redrawn.
                if (silence) {
                    return;
                }

                notifyDataSetChanged();
                break;
        }
    }
}
