/*
 * Gives one collection row a single object that serves its popup menu and both dialogs the menu
 * opens. Rename builds an InputDialog through DelegateBuilder with this as its callbacks, so the
 * accepted name arrives in invoke. Delete builds a DialogBuilder confirmation with this as the
 * positive listener, so onClick runs only on confirmation. Both paths end in the fragment's view
 * model, acting on the collection object this listener holds.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.taldario.arabicbanglaquran.R;

import java.util.Objects;

/**
 * A collection's row menu: rename asks the new name (prefilled), delete asks to confirm. It is also
 * the callback of both dialogs.
 */
public final class CollectionMenuListener implements PopupMenu.OnMenuItemClickListener, DialogCallbacks, DialogInterface.OnClickListener {
    public final BookmarkCollectionsFragment fragment;
    public final CollectionItem collection;

    public CollectionMenuListener(BookmarkCollectionsFragment fragment, CollectionItem collection) {
        this.fragment = fragment;
        this.collection = collection;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.rename) {
            DelegateBuilder builder = new DelegateBuilder(fragment.requireContext(), Objects.requireNonNull(fragment.requireActivity().getWindow()));
            builder.setTitle(fragment.getResources().getString(R.string.dialog_rename_collection_title));
            InputDialog inputDialog = (InputDialog) builder.target;
            inputDialog.inputLayout.setPlaceholderText(fragment.getResources().getString(R.string.dialog_new_collection_placeholder));
            inputDialog.minLengthErrorMessage = fragment.getResources().getString(R.string.dialog_new_collection_error_invalid);
            // The 30-character limit and the two error texts feed the InputDialog's own empty and
            // length checks.
            inputDialog.maxLength = 30;
            inputDialog.lengthErrorMessage = fragment.getResources().getString(R.string.dialog_new_collection_error_large);
            inputDialog.text = collection.title;
            inputDialog.inputField.setText(collection.title);
            // The cursor goes to the end of the current title: for "Duas" the selection is 4, so
            // typing appends.
            inputDialog.inputField.setSelection(collection.title.length());
            inputDialog.callbacks = this;
            builder.build().show();
            return true;
        }
        if (item.getItemId() == R.id.delete) {
            DialogBuilder builder = new DialogBuilder(fragment.requireContext());
            ((DialogParams) builder.params).message = "আপনি কি নিশ্চিত ডিলিট করতে চান?";
            builder.setPositiveListener(this);
            // The negative button gets a separate DismissListener, so this object's onClick never
            // sees a cancel.
            builder.setNegativeListener(new DismissListener((byte) 4));
            builder.show();
            return true;
        }
        // Returning false leaves menu ids other than rename and delete to other handlers.
        return false;
    }

    /** The new name from the rename dialog. */
    @Override
    public final Object invoke(Object name) {
        // The view model receives the same CollectionItem the row was built with, not a copy or an
        // id lookup.
        fragment.getViewModel().rename(collection, (String) name);
        return kotlin.Unit.INSTANCE;
    }

    /** Delete confirmed. */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is not checked, because this listener is registered only as the positive button.
        fragment.getViewModel().delete(collection);
    }
}
