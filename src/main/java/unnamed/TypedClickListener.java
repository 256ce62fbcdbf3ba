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
                item.checked = !checkedView.isChecked();
                checkedView.setChecked(!checkedView.isChecked());
                ItemClickListener listener = adapter.clickListener;
                if (listener != null) {
                    listener.onItemClick(view, holder.getPosition(), items.get(holder.getPosition()), 1);
                }

                return;
            }
            case 1: {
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
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                linkView.getContext().startActivity(intent);
                return;
            }
            case 3: {
                RuleViewHolder holder = (RuleViewHolder) this.first;
                TajweedRuleAdapter adapter = (TajweedRuleAdapter) this.second;
                holder.checkedView.setChecked(!((TableInfo) ((List) adapter.items).get(holder.getPosition())).selected);

                // Find and clear the previously selected rule, remembering its index
                Iterator iterator = ((List) adapter.items).iterator();
                int previousIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        previousIndex = 0;
                        break;
                    }
                    int nextIndex = previousIndex + 1;
                    TableInfo info = (TableInfo) iterator.next();
                    if (info.selected) {
                        info.selected = false;
                        break;
                    }
                    previousIndex = nextIndex;
                }

                for (TableInfo info : (List<TableInfo>) adapter.items) {
                    info.selected = info.id == ((TableInfo) ((List) adapter.items).get(holder.getPosition())).id;
                }

                SearchActivity host = (SearchActivity) adapter.host;
                if (host != null) {
                    holder.getPosition();
                    View recyclerView = host.textRecyclerView;
                    if (recyclerView == null) {
                        Preconditions.throwUninitialized("textrecyclerview");
                        throw null;
                    }

                    recyclerView.post(new PositionRunnable(host, previousIndex, (byte) 3));
                    host.focusSearchBox();
                }

                return;
            }
            case 4: {
                ItemAdapter adapter = (ItemAdapter) this.first;
                BaseViewHolder holder = (ThemeViewHolder) this.second;
                List items = adapter.items;

                for (ThemeItem item : (List<ThemeItem>) items) {
                    item.selected = item.id == ((ThemeItem) items.get(holder.getPosition())).id;
                }

                PrefsRepository.dispatcherHolder.getInstance(adapter.application).saveTheme();
                return;
            }
            case 5: {
                BottomDialogController controller = (BottomDialogController) this.first;
                BaseFragment fragment = (TrackListFragment) this.second;
                controller.hide();
                InputDialogBuilder builder = new InputDialogBuilder(fragment.requireContext(), Objects.requireNonNull(fragment.requireActivity().getWindow()));

                String local = fragment.getResources().getString(R.string.audio_playlist_dialog_new_playlist_title_addto);
                local.getClass();
                builder.setTitle(local);

                local = fragment.getResources().getString(R.string.audio_playlist_dialog_new_playlist_placeholder);
                local.getClass();
                InputDialog dialog = (InputDialog) builder.dialog;
                dialog.inputLayout.setPlaceholderText(local);

                local = fragment.getResources().getString(R.string.audio_playlist_dialog_new_playlist_error_invalid);
                local.getClass();
                dialog.minLengthErrorMessage = local;

                local = fragment.getResources().getString(R.string.audio_playlist_dialog_new_playlist_error_large);
                local.getClass();
                dialog.maxLength = 30;
                dialog.lengthErrorMessage = local;

                dialog.callbacks = new ByteSwitchFunction(fragment, (byte) 21);

                builder.build().show();
                return;
            }
            default: {
                ThemeOptionsAdapter adapter = (ThemeOptionsAdapter) this.first;
                TextPrefViewHolder holder = (TextPrefViewHolder) this.second;
                MultiTypeAdapter repositories = PrefsRepository.dispatcherHolder;
                List prefItems = repositories.getInstance((Application) adapter.application).getTextPrefItems();
                int size = prefItems.size();

                while (i < size) {
                    if (((TableInfo) ((ArrayList) adapter.items).get(holder.getPosition())).id != ((TableInfo) prefItems.get(i)).id) {
                        ++i;
                        continue;
                    }
                    ((TableInfo) prefItems.get(i)).selected = !holder.checkedView.isChecked();
                    ((TableInfo) repositories.getInstance((Application) adapter.application).getTextPrefItems().get(i)).selected = !holder.checkedView.isChecked();
                    PrefsRepository repository = repositories.getInstance((Application) adapter.application);
                    List textPrefItems = repository.textPrefItems;
                    if (textPrefItems == null) {
                        Preconditions.throwUninitialized("textprefitems");
                        throw null;
                    }

                    repository.textPrefItems = CollectionUtils.sortedWith(textPrefItems, new ComparatorFactory((byte) 27));
                    TaskDispatcher dispatcher = TaskDispatchers.defaultDispatcher;
                    CommonUtils.launch(ApiClientHolder.create(IoDispatcher.instance), null, new TaskSuspendLambda(repository, null, (byte) 7), 3);
                    break;
                }

                CheckedTextView checkedView = holder.checkedView;
                checkedView.setChecked(!checkedView.isChecked());
                return;
            }
        }
    }
}
