/*
 * Copies a verse's citation and every one of its texts to the system clipboard and confirms with a
 * toast; the citation line also becomes the clip's label.
 */
package unnamed;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.taldario.arabicbanglaquran.R;

import java.util.List;

/**
 * Actions on a verse.
 */
public final class TrackActions {
    /**
     * Copies the verse: "[sura:verse] SuraName" then each text; extra translations (type 3) are
     * headed by their name.
     */
    public static void open(Application context, Track track) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        StringBuilder builder = new StringBuilder();
        builder.append("[").append(NumberFormatter.format(track.sura)).append(":").append(NumberFormatter.format(track.verse)).append("] ");
        // label is read before any text is appended: the bracketed formatted sura and verse
        // numbers, then the sura name and a newline. The same builder then goes on into the clip
        // body, so the body starts with that line.
        String label = builder.append(QuranViewModel.provider.getInstance(context).getSuraName(track.sura)).append("\n").toString();
        // texts is treated as TextRecord entries; an empty list copies the citation line alone.
        for (TextRecord record : (List<TextRecord>) track.texts) {
            // Each text starts after a blank line, separating it from the citation or from the
            // previous text.
            builder.append("\n\n");
            if (record.type == 3) {
                builder.append(record.name);
                builder.append(":\n");
            }
            builder.append(record.text);
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(label, builder.toString()));
        Toast.makeText(context, R.string.content_msg_toast_copied, Toast.LENGTH_SHORT).show();
    }
}
