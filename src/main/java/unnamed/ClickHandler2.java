/*
 * Handles clicks from list rows and dialog buttons, picking one of eleven branches by the kind
 * byte and reading its three untyped fields as different types for each kind. Most kinds pass the
 * click to an adapter's itemClickListener along with the row position, the row's item and a
 * trailing 1. Kinds 1 and 5 open a new-collection name dialog, kind 3 flips a track's favorite
 * flag and removes it from the adapter's playlist, and kind 9 toggles edit-mode selection. Any
 * kind outside 0–9 copies the selected tracks into the checked playlists. If the fields don't
 * match the layout of their kind, the casts throw ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.Toast;

import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.content.ContentActivity;
import com.taldario.arabicbanglaquran.content.SearchActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ClickHandler2 implements View.OnClickListener {
    /**
     * The field order changes from kind to kind. Kind 3 holds a TrackInfo, an adapter and a
     * TrackItem, kind 9 holds an adapter, a TrackItem and a holder, and kind 0 holds a
     * PlaylistItem, a holder and an adapter.
     */
    public final Object first, second, third;
    // Selects which click action this listener performs.
    public final byte kind;

    public ClickHandler2(final Object o, final Object o2, final Object o3, final byte kind) {
        this.kind = kind;
        this.first = o;
        this.second = o2;
        this.third = o3;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            // Kinds 8, 9, 4 and 0 pass the clicked view itself. Kinds 2, 6 and 7 pass the holder's
            // itemView instead.
            case 8: {
                final ItemAdapterBase adapter = (SubwiseAdapter) this.first;
                final SubwiseViewHolder holder = (SubwiseViewHolder) this.second;
                final SubwiseItem subwiseItem = (SubwiseItem) this.third;
                final ItemClickListener listener = adapter.itemClickListener;
                if (listener != null) {
                    view.getClass();
                    listener.onItemClick(view, holder.getPosition(), subwiseItem, 1);
                    break;
                }
                break;
            }
            case 7: {
                // Kinds 7, 6 and 2 share this shape on MixedItemAdapter and differ only in their
                // holder and item types. Nothing happens when no listener is set.
                final ItemAdapterBase adapter = (MixedItemAdapter) this.first;
                final RowViewHolder holder = (RowViewHolder) this.second;
                final EntryItem entryItem = (EntryItem) this.third;
                final ItemClickListener listener = adapter.itemClickListener;
                if (listener != null) {
                    final View itemView = holder.itemView;
                    itemView.getClass();
                    listener.onItemClick(itemView, holder.getPosition(), entryItem, 1);
                    break;
                }
                break;
            }
            case 6: {
                final ItemAdapterBase adapter = (MixedItemAdapter) this.first;
                final GroupRowViewHolder holder = (GroupRowViewHolder) this.second;
                final GroupItem groupItem = (GroupItem) this.third;
                final ItemClickListener listener = adapter.itemClickListener;
                if (listener != null) {
                    final View itemView = holder.itemView;
                    itemView.getClass();
                    listener.onItemClick(itemView, holder.getPosition(), groupItem, 1);
                    break;
                }
                break;
            }
            // Kinds 5 and 1 build the same dialog. They differ only in the activity type and in
            // the byte passed to CollectionDialogCallback, which is 6 here and 3 for kind 1.
            case 5: {
                final SearchActivity activity = (SearchActivity) this.second;
                final Track track = (Track) this.third;
                final int initial_VALUE = SearchActivity.INITIAL_VALUE;
                ((BottomDialogController) this.first).hide();
                final DelegateBuilder dialogBuilder = new DelegateBuilder(activity, Objects.requireNonNull(activity.getWindow()));
                final String string = activity.getResources().getString(R.string.dialog_new_collection_title_addto);
                string.getClass();
                dialogBuilder.setTitle(string);
                final String string2 = activity.getResources().getString(R.string.dialog_new_collection_placeholder);
                string2.getClass();
                // The settings below are written straight onto the builder's target, cast to
                // InputDialog, before build() is called.
                final InputDialog inputDialog = (InputDialog) dialogBuilder.target;
                inputDialog.inputLayout.setPlaceholderText((CharSequence) string2);
                final String string3 = activity.getResources().getString(R.string.dialog_new_collection_error_invalid);
                string3.getClass();
                inputDialog.minLengthErrorMessage = string3;
                final String string4 = activity.getResources().getString(R.string.dialog_new_collection_error_large);
                string4.getClass();
                // A name longer than 30 characters is paired with the "too large" message. The
                // "invalid" message goes to minLengthErrorMessage.
                inputDialog.maxLength = 30;
                inputDialog.lengthErrorMessage = string4;
                inputDialog.callbacks = new CollectionDialogCallback(activity, track, (byte) 6);
                dialogBuilder.build().show();
                break;
            }
            case 4: {
                final ItemAdapterBase adapter = (MultiModeAdapter) this.first;
                final SurahViewHolder surahViewHolder = (SurahViewHolder) this.second;
                final TrackItem trackItem2 = (TrackItem) this.third;
                final ItemClickListener listener = adapter.itemClickListener;
                if (listener != null) {
                    listener.onItemClick(view, surahViewHolder.getPosition(), trackItem2, 1);
                    break;
                }
                break;
            }
            // Reads favorite under trackInfo.lock and then stores its negation under the same
            // lock, so a favorite track becomes unmarked and the reverse.
            case 3: {
                final TrackInfo trackInfo = (TrackInfo) this.first;
                final MultiModeAdapter multiModeAdapter = (MultiModeAdapter) this.second;
                final TrackItem trackItem3 = (TrackItem) this.third;
                final boolean wasMarked;
                synchronized (trackInfo.lock) {
                    wasMarked = trackInfo.favorite;
                }
                synchronized (trackInfo.lock) {
                    trackInfo.favorite = !wasMarked;
                }
                // Disabling the view stops further clicks from repeating the removal. The item is
                // removed only when the adapter's data holds a playlist.
                view.setEnabled(false);
                final PlaylistEntry playlistEntry = (PlaylistEntry) multiModeAdapter.data;
                if (playlistEntry != null) {
                    playlistEntry.remove(trackItem3);
                    break;
                }
                break;
            }
            case 2: {
                final ItemAdapterBase adapter = (MixedItemAdapter) this.first;
                final CardViewHolder holder = (CardViewHolder) this.second;
                final EntryItem entryItem = (EntryItem) this.third;
                final ItemClickListener listener = adapter.itemClickListener;
                if (listener != null) {
                    final View itemView = holder.itemView;
                    itemView.getClass();
                    listener.onItemClick(itemView, holder.getPosition(), entryItem, 1);
                    break;
                }
                break;
            }
            case 9: {
                final MultiModeAdapter multiModeAdapter2 = (MultiModeAdapter) this.first;
                final TrackItem trackItem5 = (TrackItem) this.second;
                final TrackViewHolder trackViewHolder = (TrackViewHolder) this.third;
                // Selection toggles only in EDIT mode with the SELECTABLE feature, and any other
                // click goes to the item click listener below. For example, with selectedNumber at
                // 2, clicking an unselected item sets selected to true, stamps selectedAt with the
                // current time, raises the count to 3 and calls updateSelectionState(3). Clicking
                // it again brings the count back to 2 and sets selectedAt to 0.
                if (multiModeAdapter2.selectionMode == SelectionMode.EDIT && multiModeAdapter2.hasFeature(SelectionFeature.SELECTABLE)) {
                    trackItem5.selected = !trackItem5.selected;
                    int selectedNumber;
                    if (trackItem5.selected) {
                        trackItem5.selectedAt = System.currentTimeMillis();
                        selectedNumber = multiModeAdapter2.selectedNumber + 1;
                        multiModeAdapter2.selectedNumber = selectedNumber;
                    }
                    else {
                        trackItem5.selectedAt = 0L;
                        selectedNumber = multiModeAdapter2.selectedNumber - 1;
                        multiModeAdapter2.selectedNumber = selectedNumber;
                    }
                    // When modeCallback is null the count still changes, but no fragment hears
                    // about it.
                    final TrackListFragment trackListFragment = (TrackListFragment) multiModeAdapter2.modeCallback;
                    if (trackListFragment != null) {
                        trackListFragment.updateSelectionState(selectedNumber);
                    }
                    // The checkbox is set from the model after the toggle, so it always shows
                    // selected.
                    trackViewHolder.checkBox.setChecked(trackItem5.selected);
                    break;
                }
                final ItemClickListener listener = multiModeAdapter2.itemClickListener;
                if (listener != null) {
                    view.getClass();
                    listener.onItemClick(view, trackViewHolder.getPosition(), trackItem5, 1);
                    break;
                }
                break;
            }
            case 1: {
                final BottomDialogController bottomDialogController = (BottomDialogController) this.first;
                final ContentActivity activity = (ContentActivity) this.second;
                final Track track = (Track) this.third;
                final int initial_VALUE2 = ContentActivity.INITIAL_VALUE;
                bottomDialogController.hide();
                final DelegateBuilder dialogBuilder = new DelegateBuilder(activity, Objects.requireNonNull(activity.getWindow()));
                final String string5 = activity.getResources().getString(R.string.dialog_new_collection_title_addto);
                string5.getClass();
                dialogBuilder.setTitle(string5);
                final String string6 = activity.getResources().getString(R.string.dialog_new_collection_placeholder);
                string6.getClass();
                final InputDialog inputDialog2 = (InputDialog) dialogBuilder.target;
                inputDialog2.inputLayout.setPlaceholderText((CharSequence) string6);
                final String string7 = activity.getResources().getString(R.string.dialog_new_collection_error_invalid);
                string7.getClass();
                inputDialog2.minLengthErrorMessage = string7;
                final String string8 = activity.getResources().getString(R.string.dialog_new_collection_error_large);
                string8.getClass();
                inputDialog2.maxLength = 30;
                inputDialog2.lengthErrorMessage = string8;
                inputDialog2.callbacks = new CollectionDialogCallback(activity, track, (byte) 3);
                dialogBuilder.build().show();
                break;
            }
            case 0: {
                final PlaylistItem choice = (PlaylistItem) this.first;
                final CheckableViewHolder holder = (CheckableViewHolder) this.second;
                final DownloadListAdapter downloadListAdapter = (DownloadListAdapter) this.third;
                final CheckedTextView checkedView = holder.checkedView;
                // selected takes the opposite of the checkbox state before the box flips, so the
                // two end up equal. An unchecked box gives selected true and a checked box.
                choice.selected = !checkedView.isChecked();
                checkedView.setChecked(!checkedView.isChecked());
                final ItemClickListener listener = downloadListAdapter.itemClickListener;
                if (listener != null) {
                    view.getClass();
                    listener.onItemClick(view, holder.getPosition(), choice, 1);
                    break;
                }
                break;
            }
            // first is the list of PlaylistItem choices, second is the fragment whose adapter
            // holds the current playlist, and third is the sheet to close. The view is disabled so
            // the copy runs once.
            default: {
                final ArrayList list = (ArrayList) this.first;
                final TrackListFragment trackListFragment2 = (TrackListFragment) this.second;
                final BottomDialogController bottomDialogController2 = (BottomDialogController) this.third;
                view.setEnabled(false);
                // Copy every selected track into each checked playlist.
                for (final Object next : list) {
                    final PlaylistEntry playlistEntry2 = ((PlaylistItem) next).playlist;
                    if (((PlaylistItem) next).selected) {
                        // The current playlist is read again for each checked target. Each copy is
                        // a new TrackItem with the same id and the same TrackInfo reference, and
                        // it keeps the original selectedAt, so the source items themselves are
                        // never put into another playlist.
                        final PlaylistEntry currentPlaylist = (PlaylistEntry) trackListFragment2.adapter.data;
                        currentPlaylist.getClass();
                        final Iterator iterator2 = ((ArrayList) currentPlaylist.items).iterator();
                        while (iterator2.hasNext()) {
                            final TrackItem trackItem6 = (TrackItem) iterator2.next();
                            if (trackItem6.selected) {
                                final PlaylistEntry playlistEntry3 = playlistEntry2;
                                final TrackInfo trackInfo2 = trackItem6.getInfo();
                                final long selectedAt = trackItem6.selectedAt;
                                final int id = trackInfo2.id;
                                final TrackItem trackItem7 = new TrackItem(id, selectedAt);
                                trackItem7.info = trackInfo2;
                                playlistEntry3.add(trackItem7);
                            }
                        }
                    }
                }
                // After every copy, the adapter goes back to NORMAL selection mode with false as
                // the second argument. Then the sheet closes and a confirmation toast is shown.
                final SelectionMode normal = SelectionMode.NORMAL;
                trackListFragment2.adapter.setSelectionMode(normal, false);
                bottomDialogController2.hide();
                Toast.makeText(trackListFragment2.requireContext(), "Added, Successfully", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
