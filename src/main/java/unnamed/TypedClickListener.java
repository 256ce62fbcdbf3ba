/*
 * Serves as one click handler for several screens, choosing its behaviour by the type byte and
 * casting first and second to what that case needs. Depending on the type, a click toggles a list
 * checkbox and notifies the adapter's listener, or opens a link. It can also make the clicked rule
 * the only enabled one in a search list, or select and save a theme. The remaining types open a
 * dialog to name a new playlist, or flip a text preference and then re-sort and save that list in
 * the background. Objects of the wrong classes for a type fail with ClassCastException on click.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckedTextView;

import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.content.SearchActivity;
import com.taldario.arabicbanglaquran.widget.LinkView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class TypedClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 to 5 takes the default branch, which expects a rule adapter and a
     * text preference holder.
     */
    public final byte type;
    public final Object first;
    public final Object second;

    public TypedClickListener(Object first, Object second, byte type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int i = 0;

        switch (this.type) {
            case 0: {
                CheckableListAdapter adapter = (CheckableListAdapter) this.first;
                CheckableViewHolder holder = (CheckableViewHolder) this.second;
                ArrayList items = adapter.items;
                CheckableItem item = (CheckableItem) items.get(holder.getPosition());
                CheckedTextView checkedView = holder.checkedView;
                // The item's new state is computed from the view's current state before the view
                // is flipped, so the two stay in step.
                item.checked = !checkedView.isChecked();
                checkedView.setChecked(!checkedView.isChecked());
                ItemClickListener listener = adapter.clickListener;
                if (listener != null) {
                    listener.onItemClick(view, holder.getPosition(), items.get(holder.getPosition()), 1);
                }

                return;
            }
            case 1: {
                // Only notifies the listener with the option's own index; no state changes here.
                ClickableAdapter adapter = (OptionAdapter) this.first;
                OptionItem item = (OptionItem) this.second;
                ItemClickListener listener = adapter.clickListener;
                if (listener != null) {
                    listener.onItemClick(view, item.index, item, 1);
                }

                return;
            }
            case 2: {
                View linkView = (LinkView) this.first;
                String url = (String) this.second;
                int style = LinkView.defaultStyle;
                // Opens the URL with a VIEW intent from the view's context; startActivity throws
                // ActivityNotFoundException if nothing can handle it.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                linkView.getContext().startActivity(intent);
                return;
            }
            case 3: {
                RuleViewHolder holder = (RuleViewHolder) this.first;
                TajweedRuleAdapter adapter = (TajweedRuleAdapter) this.second;
                // Checks the view to the opposite of the clicked rule's stored state.
                holder.checkedView.setChecked(!((SearchField) ((List) adapter.items).get(holder.getPosition())).enabled);

                // Find and clear the previously selected rule, remembering its index
                Iterator iterator = ((List) adapter.items).iterator();
                // previousIndex counts the items before the first enabled one, and is reset to 0
                // if none is enabled; e.g. with rule 2 enabled the loop clears it and leaves
                // previousIndex at 2.
                int previousIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        previousIndex = 0;
                        break;
                    }
                    int nextIndex = previousIndex + 1;
                    SearchField info = (SearchField) iterator.next();
                    if (info.enabled) {
                        info.enabled = false;
                        break;
                    }
                    previousIndex = nextIndex;
                }

                // Then enables exactly the items whose id matches the clicked item, so the clicked
                // rule, with any item sharing its id, becomes the only enabled one.
                for (SearchField info : (List<SearchField>) adapter.items) {
                    info.enabled = info.id == ((SearchField) ((List) adapter.items).get(holder.getPosition())).id;
                }

                SearchActivity host = (SearchActivity) adapter.itemClickListener;
                if (host != null) {
                    holder.getPosition();
                    View recyclerView = host.textRecyclerView;
                    if (recyclerView == null) {
                        // The host's recycler view must be set before a click, otherwise this
                        // throws.
                        Preconditions.throwUninitialized("textrecyclerview");
                        throw null;
                    }

                    // Posts work carrying the previous index to the recycler view so it runs later
                    // on the UI thread, then moves focus to the search box.
                    recyclerView.post(new PositionRunnable(host, previousIndex, (byte) 3));
                    host.focusSearchBox();
                }

                return;
            }
            case 4: {
                ThemeOptionsAdapter adapter = (ThemeOptionsAdapter) this.first;
                ViewHolder holder = (ThemeItemHolder) this.second;
                List items = adapter.items;

                for (ThemeItem item : (List<ThemeItem>) items) {
                    // Marks only the clicked theme, and any item sharing its id, as selected
                    // before saving through the repository for the adapter's application.
                    item.selected = item.id == ((ThemeItem) items.get(holder.getPosition())).id;
                }

                PrefsRepository.dispatcherHolder.getInstance(adapter.application).saveTheme();
                return;
            }
            case 5: {
                BottomDialogController controller = (BottomDialogController) this.first;
                BaseFragment fragment = (TrackListFragment) this.second;
                // Hides the bottom dialog before building the input dialog from the fragment's
                // context and window.
                controller.hide();
                DelegateBuilder builder = new DelegateBuilder(fragment.requireContext(), Objects.requireNonNull(fragment.requireActivity().getWindow()));

                String local = fragment.getResources().getString(R.string.audio_playlist_dialog_new_playlist_title_addto);
                // Each string is null-checked through getClass, which throws NullPointerException
                // on null.
                local.getClass();
                builder.setTitle(local);

                local = fragment.getResources().getString(R.string.audio_playlist_dialog_new_playlist_placeholder);
                local.getClass();
                InputDialog dialog = (InputDialog) builder.target;
                dialog.inputLayout.setPlaceholderText(local);

                local = fragment.getResources().getString(R.string.audio_playlist_dialog_new_playlist_error_invalid);
                local.getClass();
                dialog.minLengthErrorMessage = local;

                local = fragment.getResources().getString(R.string.audio_playlist_dialog_new_playlist_error_large);
                local.getClass();
                // Names longer than 30 characters get the large-name error; the invalid message
                // serves as the minimum-length error.
                dialog.maxLength = 30;
                dialog.lengthErrorMessage = local;

                dialog.callbacks = new ByteSwitchFunction(fragment, (byte) 21);

                builder.build().show();
                return;
            }
            default: {
                TajweedRuleAdapter adapter = (TajweedRuleAdapter) this.first;
                TextPrefViewHolder holder = (TextPrefViewHolder) this.second;
                MultiTypeAdapter repositories = PrefsRepository.dispatcherHolder;
                // Fetches the stored text preference list in order to find the entry whose id
                // matches the clicked row.
                List prefItems = repositories.getInstance((Application) adapter.application).getTextPrefItems();
                int size = prefItems.size();

                // Linear search by id that acts only on the first match. Both the fetched list and
                // a fresh fetch get the negated check state. If no id matches, only the checkbox
                // is toggled.
                while (i < size) {
                    if (((SearchField) ((ArrayList) adapter.items).get(holder.getPosition())).id != ((SearchField) prefItems.get(i)).id) {
                        ++i;
                        continue;
                    }
                    ((SearchField) prefItems.get(i)).enabled = !holder.checkedView.isChecked();
                    ((SearchField) repositories.getInstance((Application) adapter.application).getTextPrefItems().get(i)).enabled = !holder.checkedView.isChecked();
                    PrefsRepository repository = repositories.getInstance((Application) adapter.application);
                    List textPrefItems = repository.textPrefItems;
                    if (textPrefItems == null) {
                        Preconditions.throwUninitialized("textprefitems");
                        throw null;
                    }

                    // Replaces the stored list with a sorted copy, then launches a background task
                    // holding the repository on the IO dispatcher.
                    repository.textPrefItems = CollectionUtils.sortedWith(textPrefItems, new ComparatorFactory((byte) 27));
                    TaskDispatcher dispatcher = TaskDispatchers.defaultDispatcher;
                    CommonUtils.launch(ApiClientHolder.create(IoDispatcher.instance), null, new TaskSuspendLambda(repository, null, (byte) 7), 3);
                    break;
                }

                CheckedTextView checkedView = holder.checkedView;
                // The checkbox flips only after the stored value has been computed from its old
                // state.
                checkedView.setChecked(!checkedView.isChecked());
                return;
            }
        }
    }
}
