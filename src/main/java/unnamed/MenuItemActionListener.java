package unnamed;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.content.ContentActivity;
import com.taldario.arabicbanglaquran.content.SearchActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One popup-menu listener shared by three screens. The variant value picks the branch and the type
 * that owner is cast to: 0 is ContentActivity, 1 is PlaylistsFragment, and any other value is
 * SearchActivity. An owner of the wrong type throws ClassCastException on the first click.
 */
public final class MenuItemActionListener implements PopupMenu.OnMenuItemClickListener {

    // Selects which screen's popup menu this listener serves
    public final byte variant;
    /**
     * This is the adapter index of the row the popup belongs to. It is only read when an item is
     * clicked, so the list must still hold that row at that index.
     */
    public final int position;
    public final Object owner;

    /**
     * Callers pass the owner, then the row index, then the variant, matching the cast in
     * onMenuItemClick.
     */
    public MenuItemActionListener(Object owner, int position, byte variant) {
        this.variant = variant;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Only the add-to-collection, rename and delete actions set this to true. The jump and
        // copy actions, and unknown ids, return false.
        boolean handled = false;

        switch (this.variant) {

            case 0: {

                // Variant 0 requires the owner to be a ContentActivity.
                ContentActivity contentActivity = (ContentActivity) this.owner;
                int position = this.position;

                final int POPUP_ACTION_DEFAULT_POSITION = ContentActivity.INITIAL_VALUE;

                int itemId = item.getItemId();

                // Builds a bottom sheet that lists every saved collection, with the current track
                // pre-checked where it is already a member.
                if (itemId == R.id.addtocollection) {
                    // Add selected content to collection(s)

                    // Get selected content item from adapter
                    Track selectedTrack = (Track) contentActivity.contentAdapter.items.get(position);

                    // Inflate collection selection bottom sheet dialog
                    View collectionDialogView = View.inflate(contentActivity, R.layout.dialog_select_collections, null);

                    // Build bottom sheet dialog using DialogBuilder
                    DialogBuilder collectionDialogBuilder = new DialogBuilder(
                            contentActivity,
                            java.util.Objects.requireNonNull(contentActivity.getWindow()));
                    // The content view is assigned before the container set-up calls run. All
                    // settings, including dimAmount, are applied before build() creates the
                    // controller that is shown at the end.
                    collectionDialogBuilder.contentView = collectionDialogView;
                    collectionDialogBuilder.setupContainer();
                    collectionDialogBuilder.initializeContainerAppearance();
                    collectionDialogBuilder.configureContainerAppearance();
                    collectionDialogBuilder.configureInitialStateAndBehavior();
                    collectionDialogBuilder.dimAmount = 0.25f;
                    BottomDialogController collectionBottomSheetDialog = collectionDialogBuilder.build();

                    // List of available collections to be populated with checkable items
                    List<CollectionSelectionItem> collectionSelectionItemList = new ArrayList<>();

                    // Get saved collections
                    CollectionsViewModel collectionRepository = CollectionsViewModel.getInstance(contentActivity.getApplication());
                    // This is an unchecked cast; load() must return CollectionEntry items.
                    List<CollectionItem> savedCollectionList = (List<CollectionItem>) collectionRepository.load().items;

                    // Check which collections already include the selected track and populate checkable list
                    savedCollectionList.forEach(collectionEntry -> {
                        // Membership is matched on the pair of track id and verse count, not on
                        // the id alone.
                        boolean alreadySelected = SessionLookup.contains(collectionEntry, selectedTrack.id, selectedTrack.verseCount);
                        // The same flag is passed for both state arguments, so every item starts
                        // with both flags equal.
                        CollectionSelectionItem collectionSelectionItem = new CollectionSelectionItem(collectionEntry, alreadySelected, alreadySelected);
                        collectionSelectionItemList.add(collectionSelectionItem);
                    });

                    // Adapter for collection chooser
                    CollectionSelectionAdapter collectionDialogRecyclerViewAdapter = new CollectionSelectionAdapter(collectionSelectionItemList, (byte) 0);

                    // Find collection choice dialog recycler view and set its adapter
                    RecyclerView collectionDialogRecyclerView = collectionDialogView.findViewById(R.id.recyclerview);
                    // The adapter and the save listener receive the same list object.
                    collectionDialogRecyclerView.setAdapter(collectionDialogRecyclerViewAdapter);

                    // Display no items available text if list is empty
                    if (collectionSelectionItemList.isEmpty()) {
                        ((TextView) collectionDialogView.findViewById(R.id.noitemstatus))
                                .setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) collectionDialogView.findViewById(R.id.noitemstatus))
                                .setVisibility(View.GONE);
                    }

                    // Set up close button of the dialog
                    final View dialogCloseButton = collectionDialogView.findViewById(R.id.action2);
                    // The close button gets ClickHandler2 variant 1, and the search screen uses
                    // variant 5 instead.
                    dialogCloseButton.setOnClickListener(
                            new ClickHandler2(
                                    collectionBottomSheetDialog,
                                    contentActivity,
                                    selectedTrack,
                                    (byte) 1));

                    // Set up save button of the dialog
                    final View dialogSaveButton = collectionDialogView.findViewById(R.id.action);
                    // Only this save listener receives the row position; the search screen's save
                    // listener does not.
                    dialogSaveButton.setOnClickListener(
                            new SaveCollectionsListener(
                                    collectionSelectionItemList,
                                    contentActivity,
                                    selectedTrack,
                                    position,
                                    collectionBottomSheetDialog));

                    // Show the built collection selection bottom sheet dialog to the user
                    collectionBottomSheetDialog.show();
                    // The dialog is dismissed by the close and save handlers, not by this method.
                    handled = true;

                } else if (itemId == R.id.tosurah) {
                    // Jump to page based on selected content item, block:

                    // Intent to launch to content / reading activity
                    Intent intent = new Intent(contentActivity, ContentActivity.class);

                    // Get selected content item id from adapter and set as extra in intent
                    Track selectedTrack = (Track) contentActivity.contentAdapter.items.get(position);
                    // The reading screen reads the "id" and "type" extras.
                    intent.putExtra("id", selectedTrack.id);

                    MultiTypeAdapter dispatcher = PrefsRepository.dispatcherHolder;
                    // The jump is recorded with type 1, the track id and its verse count before
                    // the activity starts. The intent below also carries type 1.
                    dispatcher.getInstance(contentActivity.getApplication()).record(1, selectedTrack.id, selectedTrack.verseCount);

                    intent.putExtra("type", 1);

                    // Start the content activity
                    contentActivity.startActivity(intent);

                } else if(itemId == R.id.copy) {
                    // Copy selected content to clipboard

                    // Get selected content item from adapter
                    Track selectedTrack = (Track) contentActivity.contentAdapter.items.get(position);

                    // The content to copy is loaded in the background
                    QuranDatabase database = QuranDatabase.DEFAULT_KEY.getSecondaryInstance(contentActivity.getApplication());
                    // The callback is created first so that the background task can deliver its
                    // result into it.
                    CompletionHandle copyCallback = new CompletionHandle();
                    int suraId = selectedTrack.id;
                    int verseCount = selectedTrack.verseCount;
                    // The content type comes from the current screen here, while the search screen
                    // always uses 5.
                    int contentType = contentActivity.contentType;
                    TaskDispatcher defaultDispatcher = DispatcherProvider.DEFAULT;
                    // The task runs on the IO dispatcher, and the listener is attached afterwards
                    // through execute().
                    CommonUtils.launch(ScopeFactory.create(IoDispatcher.INSTANCE), null,
                            new CopyVerseTask(database, contentType, suraId, verseCount, copyCallback, null), 3);

                    // Handle the loaded content once the callback delivers it
                    CopyDataListener dataListener = new CopyDataListener(contentActivity, (byte) 1);
                    copyCallback.observe(contentActivity, dataListener);
                }
                break;
            }

            case 1: {

                // Variant 1 requires the owner to be a PlaylistsFragment.
                PlaylistsFragment playlistsFragment = (PlaylistsFragment) this.owner;
                int position = this.position;

                // Get selected item ID
                int itemId = item.getItemId();

                if (itemId == R.id.rename) {
                    // Identify selected playlist and initiate renaming process

                    // Get selected playlist
                    PlaylistEntry playlist = (PlaylistEntry) ((ObservableReadOnlyList) playlistsFragment.playlistAdapter.items).get(position);

                    // Create input dialog with playlist rename layout and initialize components
                    DelegateBuilder nameInputDialogBuilder = new DelegateBuilder(
                            playlistsFragment.requireContext(),
                            Objects.requireNonNull(playlistsFragment.requireActivity().getWindow()));
                    String dialogTitle = playlistsFragment.getResources().getString(R.string.audio_playlist_dialog_rename_playlist_title);
                    nameInputDialogBuilder.setTitle(dialogTitle);
                    String dialogPlaceholder = playlistsFragment.getResources().getString(R.string.audio_playlist_dialog_new_playlist_placeholder);
                    ((InputDialog) nameInputDialogBuilder.target).inputLayout.setPlaceholderText(dialogPlaceholder);
                    String minLengthError = playlistsFragment.getResources().getString(R.string.audio_playlist_dialog_new_playlist_error_invalid);
                    ((InputDialog) nameInputDialogBuilder.target).minLengthErrorMessage = minLengthError;
                    String maxLengthError = playlistsFragment.getResources().getString(R.string.audio_playlist_dialog_new_playlist_error_large);
                    InputDialog inputDialog = (InputDialog) nameInputDialogBuilder.target;
                    // Names are limited to 30 characters, and longer input shows maxLengthError.
                    inputDialog.maxLength = 30;
                    inputDialog.lengthErrorMessage = maxLengthError;
                    String initialText = playlist.name;
                    inputDialog.text = initialText;
                    TextInputEditText nameEditText = inputDialog.inputField;
                    nameEditText.setText(initialText);
                    // This puts the cursor after the last character; for the name "Morning" the
                    // selection is 7. A null name would throw here.
                    nameEditText.setSelection(initialText.length());

                    // Set playlist rename dialog action listener
                    ByteSwitchFunction renameDialogActionListener = new ByteSwitchFunction(
                            playlist, (byte) 17
                    );
                    inputDialog.callbacks = renameDialogActionListener;

                    // Build and show dialog to user
                    InputDialog renamePlaylistDialog = nameInputDialogBuilder.build();
                    renamePlaylistDialog.show();
                    handled = true;

                } else if(itemId == R.id.delete) {
                    // Delete selected playlist after user confirmation, block:

                    // Create confirmation dialog asking user to confirm deletion of selected playlist
                    DialogBuilder deletePlaylistAlertDialogBuilder = new DialogBuilder(playlistsFragment.requireContext());
                    ((DialogParams) deletePlaylistAlertDialogBuilder.params).message = "আপনি কি নিশ্চিত ডিলিট করতে চান?";

                    // Set positive button action listener
                    DeleteListener deletePlaylistDialogPositiveButtonListener = new DeleteListener(playlistsFragment, position, (byte) 1);
                    deletePlaylistAlertDialogBuilder.setPositive(deletePlaylistDialogPositiveButtonListener);

                    // Set negative button action listener
                    DismissListener deletePlaylistDialogNegativeButtonListener = new DismissListener((byte) 4);
                    deletePlaylistAlertDialogBuilder.setNegative(deletePlaylistDialogNegativeButtonListener);

                    // Show dialog to user
                    deletePlaylistAlertDialogBuilder.show();
                    handled = true;
                }

                break;

            }

            default: {

                // Every variant other than 0 and 1 requires the owner to be a SearchActivity.
                SearchActivity searchActivity = (SearchActivity) this.owner;
                int position = this.position;

                final int POPUP_ACTION_DEFAULT_POSITION = SearchActivity.DEFAULT_POSITION;

                int itemId = item.getItemId();

                if (itemId == R.id.addtocollection) {
                    // Add selected content to collection(s)

                    // Get selected content item from adapter
                    Track selectedTrack = (Track) searchActivity.contentAdapter.items.get(position);

                    // Inflate collection selection bottom sheet dialog
                    View collectionDialogView = View.inflate(searchActivity, R.layout.dialog_select_collections, null);

                    // Build bottom sheet dialog using DialogBuilder
                    DialogBuilder collectionDialogBuilder = new DialogBuilder(
                            searchActivity,
                            java.util.Objects.requireNonNull(searchActivity.getWindow()));
                    collectionDialogBuilder.contentView = collectionDialogView;
                    collectionDialogBuilder.setupContainer();
                    collectionDialogBuilder.initializeContainerAppearance();
                    collectionDialogBuilder.configureContainerAppearance();
                    collectionDialogBuilder.configureInitialStateAndBehavior();
                    collectionDialogBuilder.dimAmount = 0.25f;
                    BottomDialogController collectionBottomSheetDialog = collectionDialogBuilder.build();

                    // List of available collections to be populated with checkable items
                    List<CollectionSelectionItem> collectionSelectionItemList = new ArrayList<>();

                    // Get saved collections
                    CollectionsViewModel collectionRepository = CollectionsViewModel.getInstance(searchActivity.getApplication());
                    List<CollectionItem> savedCollectionList = (List<CollectionItem>) collectionRepository.load().items;

                    // Check which collections already include the selected track and populate checkable list
                    savedCollectionList.forEach(collectionEntry -> {
                        boolean alreadySelected = SessionLookup.contains(collectionEntry, selectedTrack.id, selectedTrack.verseCount);
                        CollectionSelectionItem collectionSelectionItem = new CollectionSelectionItem(collectionEntry, alreadySelected, alreadySelected);
                        collectionSelectionItemList.add(collectionSelectionItem);
                    });

                    // Adapter for collection chooser
                    CollectionSelectionAdapter collectionDialogRecyclerViewAdapter = new CollectionSelectionAdapter(collectionSelectionItemList, (byte) 0);

                    // Find collection choice dialog recycler view and set its adapter
                    RecyclerView collectionDialogRecyclerView = collectionDialogView.findViewById(R.id.recyclerview);
                    collectionDialogRecyclerView.setAdapter(collectionDialogRecyclerViewAdapter);

                    // Display no items available text if list is empty
                    if (collectionSelectionItemList.isEmpty()) {
                        ((TextView) collectionDialogView.findViewById(R.id.noitemstatus))
                                .setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) collectionDialogView.findViewById(R.id.noitemstatus))
                                .setVisibility(View.GONE);
                    }

                    // Find and set up close button dialog button (if present)
                    final View dialogCloseButton = collectionDialogView.findViewById(R.id.action2);
                    // On this screen the buttons are null-checked, while the variant 0 branch uses
                    // them directly.
                    if (dialogCloseButton != null) {
                        dialogCloseButton.setOnClickListener(
                                new ClickHandler2(
                                        collectionBottomSheetDialog,
                                        searchActivity,
                                        selectedTrack,
                                        (byte) 5));
                    }

                    // Find and set up save button dialog button (if present)
                    final View dialogSaveButton = collectionDialogView.findViewById(R.id.action);
                    if (dialogSaveButton != null) {
                        dialogSaveButton.setOnClickListener(
                                new SaveCollectionsAltListener(
                                        collectionSelectionItemList,
                                        searchActivity,
                                        selectedTrack,
                                        collectionBottomSheetDialog,
                                        (byte) 1));
                    }

                    // Show the built collection selection bottom sheet dialog to the user
                    collectionBottomSheetDialog.show();
                    handled = true;

                } else if (itemId == R.id.tosurah) {
                    // Jump to page based on selected content item, block:

                    // Intent to launch to content / reading activity
                    Intent intent = new Intent(searchActivity, ContentActivity.class);

                    // Get selected content item id from adapter and set as extra in intent
                    Track selectedTrack = (Track) searchActivity.contentAdapter.items.get(position);
                    intent.putExtra("id", selectedTrack.id);

                    MultiTypeAdapter dispatcher = PrefsRepository.dispatcherHolder;
                    dispatcher.getInstance(searchActivity.getApplication()).record(1, selectedTrack.id, selectedTrack.verseCount);

                    intent.putExtra("type", 1);

                    // Start the content activity
                    searchActivity.startActivity(intent);

                } else if(itemId == R.id.copy) {
                    // Copy selected content to clipboard

                    // Get selected content item from adapter
                    Track selectedTrack = (Track) searchActivity.contentAdapter.items.get(position);

                    // The content to copy is loaded in the background
                    QuranDatabase database = QuranDatabase.DEFAULT_KEY.getSecondaryInstance(searchActivity.getApplication());
                    CompletionHandle copyCallback = new CompletionHandle();
                    int suraId = selectedTrack.id;
                    int verseCount = selectedTrack.verseCount;
                    // Search results always copy with content type 5.
                    int contentType = 5;
                    TaskDispatcher defaultDispatcher = DispatcherProvider.DEFAULT;
                    CommonUtils.launch(ScopeFactory.create(IoDispatcher.INSTANCE), null,
                            new CopyVerseTask(database, contentType, suraId, verseCount, copyCallback, null), 3);

                    // Handle the loaded content once the callback delivers it
                    CallbackDispatcher dataListener = new CallbackDispatcher(searchActivity, (byte) 4);
                    copyCallback.observe(searchActivity, dataListener);
                }
                break;
            }
        }
        return handled;
    }
}
