/*
 * Handles a click in a dropdown list for two hosts chosen by kind. Kind 0 forwards the click to a
 * SpinnerDropdown's spinner, and any other value applies it to an AutoCompleteField and its
 * ListPopup. Both paths dismiss the dropdown last.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final byte kind;
    public final Object target;

    public DropdownItemClickListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    SpinnerDropdown dropdown = (SpinnerDropdown) target;
                    AdapterView spinner = dropdown.spinner;
                    // The selection is set before performItemClick so any listener sees the new
                    // selection. The click is replayed only when a listener exists, using the item
                    // id from listAdapter.
                    spinner.setSelection(position);
                    if (spinner.getOnItemClickListener() != null) {
                        spinner.performItemClick(view, position, dropdown.listAdapter.getItemId(position));
                    }
                    dropdown.dismiss();
                    return;
                }
            default:
                {
                    AutoCompleteField field = (AutoCompleteField) target;
                    ListPopup popup = field.popup;
                    // A negative position means the popup's own current selection is used
                    field.applySelection(position < 0 ? !popup.window.isShowing() ? null : popup.list.getSelectedItem()
                            : field.getAdapter().getItem(position));
                    AdapterView.OnItemClickListener listener = field.getOnItemClickListener();
                    if (listener != null) {
                        // With a missing view or a negative position, the values come from the
                        // popup's current selection. When the popup is hidden they become null, -1
                        // (AdapterView.INVALID_POSITION) and Long.MIN_VALUE
                        // (AdapterView.INVALID_ROW_ID).
                        if (view == null || position < 0) {
                            if (!popup.window.isShowing()) {
                                view = null;
                            } else {
                                view = popup.list.getSelectedView();
                            }
                            position = !popup.window.isShowing() ? -1 : popup.list.getSelectedItemPosition();
                            if (!popup.window.isShowing()) {
                                id = Long.MIN_VALUE;
                            } else {
                                id = popup.list.getSelectedItemId();
                            }
                        }
                        // The listener gets the popup's list as parent, not the AdapterView that
                        // was clicked.
                        listener.onItemClick(popup.list, view, position, id);
                    }
                    popup.dismiss();
                    return;
                }
        }
    }
}
