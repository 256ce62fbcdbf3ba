/*
 * Binds one verse text row. It reads the text at the row's adapter position from the track's texts
 * and sizes it from the stored font sizes. For kind 0 with tajweed on, it colours the text, using
 * the same position in the previous and next tracks as context. Kind 1 turns escaped line breaks
 * into real ones.
 */
package unnamed;

import android.app.Application;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.taldario.arabicbanglaquran.R;

import java.util.List;

/**
 * A verse text row of kind 0 (Arabic, tajweed-coloured when that is on, with the neighbouring
 * verses' Arabic as context) or kind 1 (transliteration), in the font size chosen for it.
 */
public final class TransliterationViewHolder extends BaseViewHolder {
    public final MultiModeAdapter adapter;
    public final TextView textView;
    public final byte kind;

    public TransliterationViewHolder(MultiModeAdapter adapter, View itemView, byte kind) {
        super(itemView);
        this.adapter = adapter;
        this.kind = kind;
        // Kind 0 looks up the Arabic text view; every other kind value is treated as
        // transliteration.
        this.textView = itemView.findViewById(kind == 0 ? R.id.arabictextview : R.id.transltextview);
    }

    @Override
    public final void bind(Track previous, Track track, Track next) {
        // The adapter position indexes track.texts directly, so the rows must be in the same order
        // as the texts.
        int position = getAdapterPosition();
        String text = ((TextRecord) track.texts.get(position)).text;
        // adapter.data is cast to Application here, so this holder needs an adapter whose data is
        // the Application.
        PrefsRepository settings = PrefsRepository.dispatcherHolder.getInstance((Application) adapter.data);
        if (kind == 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((Number) settings.getFontSizes().get("arabicfontsize")).intValue());
            if (settings.isTajweedEnabled()) {
                textView.setText(MiscUtils.buildColoredSpan(textAt(previous, position), text, textAt(next, position)));
            } else {
                textView.setText(text);
            }
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((Number) settings.getFontSizes().get("transliterationfontsize")).intValue());
            // "\\n" is the two characters backslash and n, the form in which the stored text keeps
            // its line breaks.
            textView.setText(TextUtils2.replace(text, "\\n", "\n"));
        }
    }

    /**
     * Gives "" when there is no neighbouring track or it has fewer texts; for example, a track
     * with 3 texts asked for position 5 gives "".
     */
    public static String textAt(Track track, int position) {
        if (track == null) {
            return "";
        }
        List texts = track.texts;
        return position < texts.size() ? ((TextRecord) texts.get(position)).text : "";
    }
}
