/*
 * Click listener for a bookmark collections screen; its kind byte picks the action. Kind 0 opens a
 * text-input dialog for naming a new collection, and any other kind opens a sort popup anchored to
 * the fragment's sort button. Both branches read resources and state from the owning fragment, so
 * the fragment must be attached to a context when the click arrives. Item clicks in the popup go
 * back to the fragment, which is registered as the menu listener.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import com.taldario.arabicbanglaquran.R;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
  /**
   * Chooses the branch in onClick: 0 means new collection, and every other value means sort menu.
   */
  public final byte kind;
  public final BookmarkCollectionsFragment owner;

  public ClickHandler(BookmarkCollectionsFragment bookmarkCollectionsFragment, byte b) {
    this.kind = b;
    this.owner = bookmarkCollectionsFragment;
  }

  @Override
  public final void onClick(View view) {
    final BookmarkCollectionsFragment fragment = this.owner;
    switch (kind) {
      case 0:
        DelegateBuilder materialAlertDialogBuilder2 =
            new DelegateBuilder(
                fragment.requireContext(),
                Objects.requireNonNull(fragment.requireActivity().getWindow()));
        String string2 = fragment.getResources().getString(R.string.dialog_new_collection_title);
        // The getClass calls act as null checks, so a null lookup result throws here.
        string2.getClass();
        materialAlertDialogBuilder2.setTitle(string2);
        String string3 = fragment.getResources().getString(R.string.dialog_new_collection_placeholder);
        string3.getClass();
        // The builder's target is cast to InputDialog, and the settings below are written straight
        // into its fields before build is called.
        InputDialog inputDialog = (InputDialog) materialAlertDialogBuilder2.target;
        inputDialog.inputLayout.setPlaceholderText(string3);
        String string4 = fragment.getResources().getString(R.string.dialog_new_collection_error_invalid);
        string4.getClass();
        inputDialog.minLengthErrorMessage = string4;
        String string5 = fragment.getResources().getString(R.string.dialog_new_collection_error_large);
        string5.getClass();
        // The limit of 30 is paired with the too-long message, while the invalid-name message was
        // set separately above.
        inputDialog.maxLength = 30;
        inputDialog.lengthErrorMessage = string5;
        // What the dialog reports is handled by a ByteSwitchFunction built with this fragment and
        // kind 4.
        inputDialog.callbacks = new ByteSwitchFunction(fragment, (byte) 4);
        materialAlertDialogBuilder2.build().show();
        return;
      default:
        Context context = fragment.getContext();
        ImageButton imageButton = fragment.sortButton;
        // The sort button is a late-initialized property; if it was never set, the Kotlin
        // uninitialized-property exception names "sort".
        if (imageButton == null) {
          Intrinsics.throwUninitializedPropertyAccessException("sort");
          throw null;
        }
        PopupMenu popupMenu = new PopupMenu(context, imageButton);
        popupMenu.inflate(R.menu.sort_menu);
        Menu menu = popupMenu.getMenu();
        // The numeric and oldest entries are hidden, so only the remaining sort choices appear.
        menu.findItem(R.id.numeric).setVisible(false);
        Menu menu2 = popupMenu.getMenu();
        menu2.findItem(R.id.oldest).setVisible(false);
        popupMenu.setOnMenuItemClickListener(fragment);
        // Order 1 checks newest and order 2 checks custom; any other value leaves no item checked.
        int orderType = fragment.getViewModel().getSortState().order;
        if(orderType != 1) {
          if (orderType == 2) {
            MenuItem item = popupMenu.getMenu().findItem(R.id.custom);
            item.getClass();
            item.setChecked(true);
          }
        } else {
          MenuItem item = popupMenu.getMenu().findItem(R.id.newest);
          item.getClass();
          item.setChecked(true);
        }
        popupMenu.show();
        return;
    }
  }
}
