/*
 * Lists theme items in one of two row styles chosen by kind: 0 uses a label with a check box, and
 * any other kind uses a radio button. The items are fetched once, at construction, from the
 * instance PrefsRepository.dispatcherHolder returns for the application. Each bind reads the title
 * and selected flag of the item at the holder's bound position and attaches a fresh click or
 * checked-change handler.
 */
package unnamed;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.taldario.arabicbanglaquran.R;

import java.util.List;
import java.util.Objects;

public final class ThemeOptionsAdapter extends ItemAdapterBase {
    public final byte kind;
    public final Application application;
    public final List items;

    public ThemeOptionsAdapter(Application application, byte kind) {
        super();
        this.kind = kind;
        MultiTypeAdapter factory = PrefsRepository.dispatcherHolder;
        switch (kind) {
            case 1:
                // Kind 1 also null-checks the application before storing it; both branches fetch
                // the same themes.
                application.getClass();
                this.application = application;
                this.items = factory.getInstance(application).getThemes();
                break;
            default:
                this.application = application;
                this.items = factory.getInstance(application).getThemes();
                return;
        }
    }

    @Override
    public final int getItemCount() {
        byte b = this.kind;
        List list = this.items;
        switch (b) {
            case 0:
                return list.size();
            default:
                return list.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        byte b = this.kind;
        switch (b) {
            case 0:
                // The holder's own adapter field supplies the list, and getBoundPosition is read
                // at bind time for both the title and the selected flag.
                ThemeItemHolder themeItemHolder = (ThemeItemHolder) viewHolder;
                TextView textView = themeItemHolder.label;
                ThemeOptionsAdapter themeOptionsAdapter = themeItemHolder.adapter;
                List list = themeOptionsAdapter.items;
                textView.setText(((ThemeItem) list.get(themeItemHolder.getBoundPosition())).title);
                themeItemHolder.checkBox.setChecked(((ThemeItem) list.get(themeItemHolder.getBoundPosition())).selected);
                // A new TypedClickListener (kind 4) is set on every bind, replacing the one from
                // the view's previous position.
                themeItemHolder.itemView.setOnClickListener(new TypedClickListener(themeOptionsAdapter, themeItemHolder, (byte) 4));
                return;
            default:
                ChoiceViewHolder choiceViewHolder = (ChoiceViewHolder) viewHolder;
                MaterialRadioButton materialRadioButton = choiceViewHolder.radioButton;
                ThemeOptionsAdapter choiceAdapter = choiceViewHolder.adapter;
                List choices = choiceAdapter.items;
                materialRadioButton.setText(((ThemeItem) choices.get(choiceViewHolder.getBoundPosition())).title);
                materialRadioButton.setChecked(((ThemeItem) choices.get(choiceViewHolder.getBoundPosition())).selected);
                // The checked-change listener is attached after setChecked, so restoring the state
                // here does not reach the newly created listener.
                materialRadioButton.setOnCheckedChangeListener(new CheckedChangeDispatcher(choiceAdapter, choiceViewHolder, (byte) 1));
                return;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        byte b = this.kind;
        switch (b) {
            case 0:
                // Rows are inflated without attaching them to the parent, and requireNonNull fails
                // fast if inflate returns null.
                LayoutInflater layoutInflater = (LayoutInflater) StringFormatter.getSystemService(viewGroup, "layout_inflater");
                return new ThemeItemHolder(this,
                        Objects.requireNonNull(layoutInflater.inflate(R.layout.setting_theme_list_item, viewGroup, false)));
            default:
                LayoutInflater choiceInflater = (LayoutInflater) StringFormatter.getSystemService(viewGroup, "layout_inflater");
                return new ChoiceViewHolder(this,
                        Objects.requireNonNull(choiceInflater.inflate(R.layout.content_quick_pref_theme_list_item, viewGroup, false)));
        }
    }
}
