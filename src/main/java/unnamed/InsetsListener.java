package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taldario.arabicbanglaquran.donation.DonationActivity;

/**
 * Small forwarding listener, by kind: 0 passes a bottom sheet's window insets to its controller,
 * 3 reloads the donation screen on pull-to-refresh, 8 hands a completed task on to the wrapped Listener.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener, AdsChecker {
    public final Object target;
    public final byte kind;

    public InsetsListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        ((BottomDialogController) target).onImeInsetsChanged(insets);
        return insets;
    }

    @Override
    public void onRefresh() {
        ((DonationActivity) target).loadDonations();
    }

    @Override
    public void showAdsIfEligible(Result task) {
        ((Listener) target).onChanged(task);
    }
}
