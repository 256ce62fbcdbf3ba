package unnamed;

import com.taldario.arabicbanglaquran.main.MainActivity;

/**
 * The topic subscription finished: on success it is recorded ("isallsubscribed"), so later starts
 * skip it; on failure the next start tries again.
 */
public final class SubscribeResultHandler implements Listener, AdsChecker {
    public final MainActivity activity;
    public final Result task;
    public final byte kind;

    public SubscribeResultHandler(MainActivity activity, Result task, byte kind) {
        this.activity = activity;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void showAdsIfEligible(Result result) {
        onChanged(result);
    }

    @Override
    public final void onChanged(Result result) {
        if (result.isSuccessful()) {
            QuranDataProvider.getInstance(activity.getApplication()).prefs.putBoolean("isallsubscribed", true);
        }
    }
}
