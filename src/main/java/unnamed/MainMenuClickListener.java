/*
 * Starts an activity chosen by the kind given at construction. Kind 0 also copies the saved
 * reading position into the intent, and the other kinds share one plain start at the end.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taldario.arabicbanglaquran.audio.AudioActivity;
import com.taldario.arabicbanglaquran.content.ContentActivity;
import com.taldario.arabicbanglaquran.content.SearchActivity;
import com.taldario.arabicbanglaquran.donation.DonationActivity;
import com.taldario.arabicbanglaquran.main.MainActivity;
import com.taldario.arabicbanglaquran.setting.SettingsActivity;

/**
 * The main screen's top shortcuts: 0 last read, 1 search, 2 audio, 3 settings, 4 donate.
 */
public final class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final byte kind;

    public MainMenuClickListener(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Class target;
        // Kinds outside 0 to 3 fall to the default branch and open DonationActivity, e.g. 4 or 9.
        switch (kind) {
            case 0:
                Intent intent = new Intent(activity, ContentActivity.class);
                // "type,id,pos" as ContentActivity writes it (pos 1-based, the "pos" extra is a
                // list index); with nothing saved its defaults (surah 1 from the start) apply.
                String lastRead = QuranDataProvider.Companion.getInstance(activity.getApplication()).getLastRead();
                if (lastRead != null) {
                    // Needs at least three comma-separated integers: fewer parts throw
                    // ArrayIndexOutOfBoundsException and a non-number throws
                    // NumberFormatException, neither caught here.
                    String[] parts = lastRead.split(",");
                    intent.putExtra("type", Integer.parseInt(parts[0]));
                    intent.putExtra("id", Integer.parseInt(parts[1]));
                    // E.g. a saved "1,2,5" gives type 1, id 2 and pos 4.
                    intent.putExtra("pos", Integer.parseInt(parts[2]) - 1);
                }
                activity.startActivity(intent);
                // Returns early because this intent was already started; the shared start below
                // serves only the other kinds.
                return;
            case 1:
                target = SearchActivity.class;
                break;
            case 2:
                target = AudioActivity.class;
                break;
            case 3:
                target = SettingsActivity.class;
                break;
            default:
                target = DonationActivity.class;
                break;
        }
        activity.startActivity(new Intent(activity, target));
    }
}
