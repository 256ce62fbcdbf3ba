/*
 * Runs one of five click actions on a TrackListFragment, chosen by the byte id: going back,
 * entering edit selection, confirming a delete, opening a sort popup, or, for any other id,
 * opening a bottom dialog to pick a playlist. The fragment is only stored, and its adapter, sort
 * button, context and activity are read when the click arrives, so they must be ready by then.
 * Most actions hand the rest of the work to other listeners instead of finishing it here.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldario.arabicbanglaquran.R;

import java.util.ArrayList;
import java.util.List;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 to 3 are fixed actions, and every other value, negative
     * bytes included, opens the playlist picker.
     */
    public final byte id;
    public final TrackListFragment fragment;

    public ActionClickListener(TrackListFragment fragment, byte id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        byte id = this.id;
        TrackListFragment fragment = this.fragment;
        switch (id) {
            case 0: {
                fragment.handleBackPress();
                return;
            }
            case 1: {
                fragment.adapter.setSelectionMode(SelectionMode.EDIT, false);
                return;
            }
            case 2: {
                Context context = fragment.requireContext();
                DialogBuilder builder = new DialogBuilder(context);
                ((DialogParams) builder.params).message = "\u0986\u09aa\u09a8\u09bf \u0995\u09bf \u09a8\u09bf\u09b6\u09cd\u099a\u09bf\u09a4 \u09a1\u09bf\u09b2\u09bf\u099f \u0995\u09b0\u09a4\u09c7 \u099a\u09be\u09a8?";
                // Nothing is deleted here; ConfirmDeleteListener, holding the fragment, runs only
                // on the positive choice, and the negative one gets a DismissListener of kind 5.
                builder.setPositiveAction(new ConfirmDeleteListener(fragment));
                builder.setNegativeAction(new DismissListener((byte) 5));
                builder.show();
                return;
            }
            case 3: {
                Context context = fragment.getContext();
                ImageButton sortButton = fragment.sortButton;
                // The popup needs the sort button as its anchor, so a missing button is reported
                // through Preconditions.throwUninitialized under the name "sort".
                if (sortButton == null) {
                    Preconditions.throwUninitialized("sort");
                    throw null;
                }

                PopupMenu menu = new PopupMenu(context, sortButton);
                menu.inflate(R.menu.sort_menu);
                // The fragment receives the menu item clicks, so a chosen order is handled there.
                menu.setOnMenuItemClickListener(fragment);
                // The adapter's data must be a PlaylistEntry, or this cast throws
                // ClassCastException.
                PlaylistEntry playlist = (PlaylistEntry) fragment.adapter.data;
                // Check the menu entry of the current sort order.
                switch (playlist.type) {
                    // type 0 checks numeric, 1 newest, 2 custom, 3 oldest; any other value shows
                    // the menu with nothing checked.
                    case 0: {
                        menu.getMenu().findItem(R.id.numeric).setChecked(true);
                        break;
                    }
                    case 1: {
                        menu.getMenu().findItem(R.id.newest).setChecked(true);
                        break;
                    }
                    case 2: {
                        menu.getMenu().findItem(R.id.custom).setChecked(true);
                        break;
                    }
                    case 3: {
                        menu.getMenu().findItem(R.id.oldest).setChecked(true);
                        break;
                    }
                }

                menu.show();
                return;
            }
            default: {
                View dialogView = View.inflate(fragment.getContext(), R.layout.dialog_select_playlist, null);
                Context context = fragment.requireContext();
                Window window = fragment.requireActivity().getWindow();
                DialogBuilder builder = new DialogBuilder(context, window);
                builder.contentView = dialogView;
                builder.configureWidth();
                builder.configureHeight();
                builder.configureGravity();
                builder.configureBackground();
                builder.dimAmount = 0.25f;
                BottomDialogController dialog = builder.build();
                View actionView = dialogView.findViewById(R.id.action);
                if (actionView != null) {
                    // The confirm button starts disabled when the dialog opens.
                    actionView.setEnabled(false);
                }

                ArrayList list = new ArrayList<>();
                InstanceHolder companion = PlayerStateManager.Companion;
                Application application = fragment.requireActivity().getApplication();
                // Offer every playlist except id 1 and the one being shown.
                for (PlaylistEntry playlist : (Iterable<PlaylistEntry>) companion.getInstance(application).getPlaylists()) {
                    int playlistId = playlist.id;
                    List reserved = DefaultData.playlistDefaults;
                    // Example: with sourceType 4 and playlists 1, 2, 4 and 7, only 2 and 7 become
                    // rows; the list reflects the playlists at the moment the dialog opens.
                    if (playlistId != 1 && playlistId != fragment.sourceType) {
                        list.add(new PlaylistItem(playlist));
                    }
                }

                ItemAdapterBase adapter = new DownloadListAdapter(list, (byte) 1);
                ((RecyclerView) dialogView.findViewById(R.id.recyclerview)).setAdapter(adapter);
                // The status is set on both paths, so it shows only when no playlist qualifies.
                if (list.isEmpty()) {
                    ((TextView) dialogView.findViewById(R.id.noitemstatus)).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) dialogView.findViewById(R.id.noitemstatus)).setVisibility(View.GONE);
                }

                // Row clicks go to a TaggedHolder of kind 14 sharing this list and dialog view.
                adapter.itemClickListener = new TaggedHolder(list, dialogView, (byte) 14);
                View cancelView = dialogView.findViewById(R.id.action2);
                if (cancelView != null) {
                    // Each button is looked up by id and skipped if the layout lacks it; the
                    // second one gets a TypedClickListener of kind 5 with the dialog and fragment.
                    cancelView.setOnClickListener(new TypedClickListener(dialog, fragment, (byte) 5));
                }

                View confirmView = dialogView.findViewById(R.id.action);
                if (confirmView != null) {
                    // The confirm button gets a ClickHandler2 of kind 10 holding the same list
                    // object the rows were built from.
                    confirmView.setOnClickListener(new ClickHandler2(list, fragment, dialog, (byte) 10));
                }

                // Shown last, after content, adapter and handlers are in place.
                dialog.show();
                return;
            }
        }
    }
}
