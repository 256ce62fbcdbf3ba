/*
 * Robolectric tests for the donation screen's ad-block purchase flow. The screen reads a stored
 * purchase record, asks the billing connection for purchases and shows the result in a status text
 * and a buy button. Tests set up state through QuranDataProvider.savePurchaseInfo, the static
 * purchases list on BillingConnection or a RemoteConfig value, then open the screen and read it
 * back with shownStatus, buttonShown and assertUnpaid. ASK, BLOCKED and PENDING are the status
 * texts for the not-bought, bought and pending states. DAY sets the age of stored records against
 * the one-week recheck limit.
 */
package com.taldario.arabicbanglaquran.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.Purchase;
import com.taldario.arabicbanglaquran.App;
import com.taldario.arabicbanglaquran.R;
import com.taldario.arabicbanglaquran.TestSupport;
import com.taldario.arabicbanglaquran.donation.DonationActivity;
import com.taldario.arabicbanglaquran.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

import unnamed.BillingConnection;
import unnamed.BillingConnectionBuilder;
import unnamed.BillingResult;
import unnamed.CompletionHandle;
import unnamed.DonationCallback;
import unnamed.PurchaseInfo;
import unnamed.PurchaseUpdateListener;
import unnamed.QuranDataProvider;
import unnamed.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class DonationActivityTest {
    private static final String ASK = "এড ব্লক করতে চান?";
    private static final String BLOCKED = "\u098f\u09a1 \u09ac\u09cd\u09b2\u0995 \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7\u0964";
    private static final String PENDING = "\u098f\u09a1 \u09ac\u09cd\u09b2\u0995 \u09aa\u09cd\u09b0\u0995\u09cd\u09b0\u09bf\u09af\u09bc\u09be\u09a7\u09c0\u09a8 \u0986\u099b\u09c7\u0964";
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
    }

    private static DonationActivity open() throws Exception {
        DonationActivity donation = Robolectric.buildActivity(DonationActivity.class).setup().get();
        TestSupport.settle();
        return donation;
    }

    private static void store(int state, long time) {
        // PurchaseInfo pairs a purchase state with the time it was recorded; the tests use states
        // 0 and 2 and times up to eight days back.
        QuranDataProvider.getInstance(TestSupport.app()).savePurchaseInfo(new PurchaseInfo(state, time));
    }

    private static String shownStatus(DonationActivity donation) {
        TextView status = donation.findViewById(R.id.blockadsstatus);
        // A hidden status gives null, so a test can tell a hidden status apart from any text.
        return status.getVisibility() == View.VISIBLE ? status.getText().toString() : null;
    }

    private static boolean buttonShown(DonationActivity donation) {
        return donation.findViewById(R.id.blockads).getVisibility() == View.VISIBLE;
    }

    /**
     * Unpaid means both that ispaid is false and that no purchaseinfo record exists at all, not
     * merely a record that says unpaid.
     */
    private static void assertUnpaid() {
        assertFalse(TestSupport.prefs().getBoolean("ispaid", false));
        assertFalse(TestSupport.prefs().contains("purchaseinfo"));
    }

    @Test
    public void openedFromTheDonateShortcutItChecksPurchasesAndOffersToBlockAds() throws Exception {
        // No database version is stored here, so the main activity also runs its first install
        // before the shortcut is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        main.findViewById(R.id.mm_donate).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The donation screen is built from the intent the shortcut started, so it opens the way
        // the shortcut opens it.
        DonationActivity donation = Robolectric.buildActivity(DonationActivity.class, intent).setup().get();
        TestSupport.settle();

        assertEquals(ASK, shownStatus(donation));
        assertTrue(buttonShown(donation));
        // With no stored record the screen checks purchases on open; that check has finished, so
        // the refresh indicator is off and ASK is shown with the button.
        assertFalse(donation.swipeRefresh.isRefreshing());
        // The donation info's address is hidden (empty here), so title and info stay hidden.
        assertEquals(View.GONE, donation.findViewById(R.id.donationTitle).getVisibility());
        assertEquals(View.GONE, donation.findViewById(R.id.donationInfo).getVisibility());
        assertUnpaid();
    }

    @Test
    public void blockAdsButtonEndsNotPurchasedWithTheCodesMessage() throws Exception {
        DonationActivity donation = open();
        donation.findViewById(R.id.blockads).performClick();
        TestSupport.settle();

        // Billing is not available here, so the purchase attempt ends with that code's toast and
        // the status goes back to ASK.
        assertEquals("Billing not available!", ShadowToast.getTextOfLatestToast());
        assertEquals(ASK, shownStatus(donation));
        assertUnpaid();
    }

    @Test
    public void storedPurchaseIsShownAndSwipeToRefreshChecksItAgain() throws Exception {
        store(0, System.currentTimeMillis());
        DonationActivity donation = open();
        // Checked less than a week ago: shown as stored, not checked again on open.
        assertEquals(BLOCKED, shownStatus(donation));
        assertTrue(TestSupport.prefs().contains("purchaseinfo"));

        // SwipeRefreshLayout keeps its listener in the private field mListener; calling onRefresh
        // on it starts a refresh the way a pull-down would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(donation.swipeRefresh)).onRefresh();
        // The indicator stays on while the check is pending; after settle the check finds no
        // purchase, drops the stored record and shows ASK with the button.
        assertTrue(donation.swipeRefresh.isRefreshing());
        TestSupport.settle();

        assertEquals(ASK, shownStatus(donation));
        assertTrue(buttonShown(donation));
        assertFalse(donation.swipeRefresh.isRefreshing());
        assertUnpaid();
    }

    @Test
    public void paidPurchaseIsRefusedByTheVerificationServer() throws Exception {
        // A purchase with purchaseState 1 is sent to the verification server, which cannot be
        // reached here, so the screen hides both status and button and stores nothing.
        BillingConnection.purchases.add(new Purchase("{\"productId\":\"ads_blocker\",\"purchaseToken\":\"token-1\",\"purchaseState\":1}"));
        DonationActivity donation = open();

        assertEquals("Can't Connect To Server!", ShadowToast.getTextOfLatestToast());
        assertNull(shownStatus(donation));
        assertFalse(buttonShown(donation));
        assertUnpaid();
    }

    @Test
    public void aStaleStoredStateIsCheckedAgainAndTheButtonFollowsRemoteConfig() throws Exception {
        // Setting showpurchasebutton to false keeps the buy button hidden.
        RemoteConfig.setValue("showpurchasebutton", "false");
        // A state-2 record from eight days ago is past the week, so it is checked again; billing
        // has no purchase, the record is dropped and the status stays hidden.
        store(2, System.currentTimeMillis() - 8 * DAY);
        DonationActivity donation = open();

        assertNull(shownStatus(donation));
        assertFalse(buttonShown(donation));
        assertFalse(donation.swipeRefresh.isRefreshing());
        assertUnpaid();
    }

    @Test
    public void billingFailuresShowTheCodesMessages() throws Exception {
        DonationActivity donation = open();
        App app = (App) donation.getApplication();
        CompletionHandle handle = new CompletionHandle();
        // Each listener below reports through this handle, which is observed by a DonationCallback
        // bound to this screen.
        handle.observe(donation, new DonationCallback(donation, (byte) 0));
        BillingConnection client = new BillingConnectionBuilder(app).build();

        // Code 3 passed to onPurchasesUpdated gives the billing-unavailable toast, and code 2
        // passed to handlePurchases gives the network toast.
        new PurchaseUpdateListener(handle, client, app, app, "").onPurchasesUpdated(new BillingResult(3));
        TestSupport.settle();
        assertEquals("Billing not available!", ShadowToast.getTextOfLatestToast());

        new PurchaseUpdateListener(handle, client, app, app, "").handlePurchases(new BillingResult(2), Collections.emptyList());
        TestSupport.settle();
        assertEquals("No Network Connection!", ShadowToast.getTextOfLatestToast());

        // The toast record is cleared so the next check can prove that code 6 shows no toast and
        // instead writes its own text into the status view.
        ShadowToast.reset();
        new PurchaseUpdateListener(handle, client, app, app, "").handlePurchases(new BillingResult(6), Collections.emptyList());
        TestSupport.settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("রিপ্রেস করুন!", ((TextView) donation.findViewById(R.id.blockadsstatus)).getText().toString());
    }

    @Test
    public void aPendingPurchaseFromThePurchaseFlowIsStoredAsPending() throws Exception {
        DonationActivity donation = open();
        Purchase pending = new Purchase("{\"productId\":\"ads_blocker\",\"purchaseToken\":\"token-2\",\"purchaseState\":4}");
        // processPurchases is called directly with result code 0 and one purchase whose JSON state
        // is 4.
        donation.processPurchases(new BillingResult(0), Collections.singletonList(pending));

        assertEquals(PENDING, shownStatus(donation));
        assertFalse(buttonShown(donation));
        // The pending purchase is stored with purchaseState 2, a different number from the 4 in
        // its JSON, while ispaid stays false.
        assertEquals(2, QuranDataProvider.getInstance(TestSupport.app()).getPurchaseInfo().purchaseState);
        assertFalse(TestSupport.prefs().getBoolean("ispaid", true));
    }
}
