/*
 * Shows whether ad blocking has been bought and keeps that state in line with in-app billing.
 * onCreateActivity first shows the state saved in QuranDataProvider. It then builds a billing
 * connection with this activity as its purchase listener, wires the refresh and block-ads
 * listeners and requests remote config. processPurchases receives the billing results,
 * acknowledges any purchases not yet acknowledged, saves the state (0 purchased, 2 pending) with a
 * timestamp and redraws the views through showBlockAdsStatus. loadDonations opens a second
 * connection to query purchases and observes the result with this activity as owner.
 */
package com.taldario.arabicbanglaquran.donation;

import android.app.Application;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.Purchase;
import com.taldario.arabicbanglaquran.App;
import com.taldario.arabicbanglaquran.R;

import java.util.List;

import unnamed.AcknowledgeRequest;
import unnamed.BillingResult;
import unnamed.BillingConnection;
import unnamed.BillingConnectionBuilder;
import unnamed.BaseActivity;
import unnamed.ComponentRegistry;
import unnamed.PurchaseInfo;
import unnamed.PurchaseProcessor;
import unnamed.PurchaseUpdateListener;
import unnamed.MultiTypeAdapter;
import unnamed.QuranDataProvider;
import unnamed.BillingListener;
import unnamed.SearchCallback;
import unnamed.ErrorSink;
import unnamed.RemoteConfigClient;
import unnamed.RemoteConfigComponent;
import unnamed.ActionHandler;
import unnamed.DonationCallback;
import unnamed.ClickListener;
import unnamed.InsetsListener;

/**
 * The activity for donations through in-app billing. It also allows the user to block ads.
 */
public final class DonationActivity extends BaseActivity implements PurchaseProcessor {

  public static final int INITIAL_STATUS = 0;

  /**
   * The toolbar at the top of the activity UI.
   */
  public Toolbar toolbar;

  /**
   * Displays the page title.
   */
  public TextView contentTitle;

  /**
   * The button the user can press to block ads.
   */
  public View blockAdsButton;

  /**
   * The user can see the status of block ads from here.
   */
  public TextView blockAdsStatus;

  /**
   * The swipe to refresh layout.
   */
  public SwipeRefreshLayout swipeRefresh;

  /**
   * Displays the heading for the donation list.
   */
  public TextView donationTitle;

  /**
   * Information text about donations.
   */
  public TextView donationInfo;

  /**
   * Built in onCreateActivity with this activity as listener; processPurchases uses it to
   * acknowledge purchases and onDestroy ends it. It stays null until onCreateActivity runs.
   */
  public BillingConnection billingClient;

  /**
   * Set true when loadDonations starts a purchase query.
   */
  public boolean loading;
  /**
   * showBlockAdsStatus shows the block-ads prompt and button for status -2 only while this is
   * true.
   */
  public boolean adsBlocked;
  public boolean purchaseInProgress;

  /**
   * Updates the block ads views or shows a message for the given status code.
   *
   * @param status The status code to show.
   */
  public final void showBlockAdsStatus(int status) {
    // Hidden first, so the text becomes visible only for 0, 2, or -2 with adsBlocked set; -1, -4,
    // -5, -6 and any unlisted code leave it hidden.
    blockAdsStatus.setVisibility(View.INVISIBLE);
    switch (status) {
      case -1:
        blockAdsStatus.setText("রিপ্রেস করুন!");
        break;
      case 0:
        // Codes 0 and 2 match the purchaseState values that processPurchases saves, and both hide
        // the block-ads button.
        blockAdsStatus.setVisibility(View.VISIBLE);
        blockAdsStatus.setText("\u098f\u09a1 \u09ac\u09cd\u09b2\u0995 \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7\u0964");
        blockAdsButton.setVisibility(View.GONE);
        break;
      case 2:
        blockAdsStatus.setVisibility(View.VISIBLE);
        blockAdsStatus.setText("\u098f\u09a1 \u09ac\u09cd\u09b2\u0995 \u09aa\u09cd\u09b0\u0995\u09cd\u09b0\u09bf\u09af\u09bc\u09be\u09a7\u09c0\u09a8 \u0986\u099b\u09c7\u0964");
        blockAdsButton.setVisibility(View.GONE);
        break;
      // The negative error codes only show a toast and leave the views as set above.
      case -4:
        Toast.makeText(getApplicationContext(), "No Network Connection!", Toast.LENGTH_LONG).show();
        break;
      case -5:
        Toast.makeText(getApplicationContext(), "Billing not available!", Toast.LENGTH_LONG).show();
        break;
      case -6:
        Toast.makeText(getApplicationContext(), "Can't Connect To Server!", Toast.LENGTH_LONG).show();
        break;
      case -2:
        if (adsBlocked) {
          blockAdsStatus.setVisibility(View.VISIBLE);
          blockAdsStatus.setText("এড ব্লক করতে চান?");
          blockAdsButton.setVisibility(View.VISIBLE);
          blockAdsStatus.setVisibility(View.VISIBLE);
        }
        break;
    }
  }

  /**
   * Called by billingClient, which was given this activity as its listener. Example: for one
   * pending and one completed purchase, purchased wins, so state 0 is saved and shown; for only
   * pending purchases, state 2; for an empty list, nothing is saved or shown. Code 7 counts as
   * success, so an item already owned still restores ad blocking.
   */
  @Override
  public final void processPurchases(final BillingResult result, final List purchases) {
    // 0 = OK, 7 = ITEM_ALREADY_OWNED
    if ((result.responseCode == 0
      || result.responseCode == 7)
      && purchases != null) {

      boolean purchased = false;
      boolean pending = false;

      // The list parameter is raw, so each element is cast to Purchase here.
      for (Purchase purchase : (List<Purchase>) purchases) {

        // purchaseState 4 = PENDING
        if (purchase.c.optInt("purchaseState", 1) == 4) {
          pending = true;
          continue;
        }
        // Any purchase that is not pending marks the whole result as purchased, which takes
        // precedence over pending below.
        purchased = true;

        // A missing acknowledged field defaults to true, so a request is sent only when the field
        // is present and false; the request carries the purchase's token.
        if (!purchase.c.optBoolean("acknowledged", true)) {
          String packagePurchased = purchase.a();
          AcknowledgeRequest acknowledgeRequest = new AcknowledgeRequest();
          acknowledgeRequest.purchaseToken = packagePurchased;
          billingClient.acknowledge(acknowledgeRequest, new BillingListener((byte) 17));
        }
      }

      Application App = getApplication();
      // The state is saved with the current time, so onCreateActivity can show it on the next
      // launch before billing answers.
      if (purchased) {
        QuranDataProvider.Companion.getInstance(App).savePurchaseInfo(new PurchaseInfo(0, System.currentTimeMillis()));
        showBlockAdsStatus(0);
      } else if (pending) {
        QuranDataProvider.Companion.getInstance(App).savePurchaseInfo(new PurchaseInfo(2, System.currentTimeMillis()));
        showBlockAdsStatus(2);
      }
    }

    // Runs whatever the outcome above; codes 2 and 3 give the same toasts as statuses -4 and -5 of
    // showBlockAdsStatus.
    switch (result.responseCode) {
      // SERVICE_UNAVAILABLE
      case 2:
        Toast.makeText(getApplicationContext(), "No Network Connection!", Toast.LENGTH_LONG).show();
        break;
      // BILLING_UNAVAILABLE
      case 3:
        Toast.makeText(getApplicationContext(), "Billing not available!", Toast.LENGTH_LONG).show();
        break;
    }
  }

  /**
   * Overridden to disconnect from in-app billing.
   */
  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Null when the activity is destroyed before onCreateActivity built the connection.
    if (billingClient != null) {
      billingClient.endConnection();
    }
  }

  /**
   * Makes the back button work.
   */
  @Override
  public final boolean onOptionsItemSelected(final MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      getOnBackPressedDispatcher().onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * The views must be found before anything touches them, and the saved purchase state is shown
   * before the billing connection exists, so the user sees the last known status at once.
   */
  @Override
  public final void onCreateActivity(Bundle savedInstanceState) {
    super.onCreateActivity(savedInstanceState);

    setContentView(R.layout.activity_donation);

    toolbar = findViewById(R.id.toolbar);
    contentTitle = findViewById(R.id.contenttitle);
    blockAdsButton = findViewById(R.id.blockads);
    blockAdsStatus = findViewById(R.id.blockadsstatus);
    swipeRefresh = findViewById(R.id.swipe);
    donationTitle = findViewById(R.id.donationTitle);
    donationInfo = findViewById(R.id.donationInfo);

    setSupportActionBar(toolbar);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayUseLogoEnabled(false);
    }
    actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayShowTitleEnabled(false);
    }

    contentTitle.setText("অনুদান");

    // Starts with the status hidden and the button gone; a null saved record, or a state other
    // than 0 or 2, leaves it that way.
    blockAdsStatus.setVisibility(View.INVISIBLE);
    blockAdsButton.setVisibility(View.GONE);
    MultiTypeAdapter dataAccess = QuranDataProvider.Companion;
    PurchaseInfo previousPurchase = dataAccess.getInstance(getApplication()).getPurchaseInfo();

    if (previousPurchase != null) {
      switch (previousPurchase.purchaseState) {
        case 0:
          blockAdsStatus.setVisibility(View.VISIBLE);
          blockAdsStatus.setText("\u098f\u09a1 \u09ac\u09cd\u09b2\u0995 \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7\u0964");
          break;
        case 2:
          blockAdsStatus.setVisibility(View.VISIBLE);
          blockAdsStatus.setText("\u098f\u09a1 \u09ac\u09cd\u09b2\u0995 \u09aa\u09cd\u09b0\u0995\u09cd\u09b0\u09bf\u09af\u09bc\u09be\u09a7\u09c0\u09a8 \u0986\u099b\u09c7\u0964");
          break;
      }
    }

    // The refresh indicator is started before the billing connection is built.
    swipeRefresh.setRefreshing(true);

    BillingConnectionBuilder billingClientBuilder =
      new BillingConnectionBuilder(getApplicationContext());

    billingClientBuilder.errorSink = new ErrorSink((byte) 7);
    billingClientBuilder.listener = this;
    // Enabled so that pending purchases are reported; processPurchases saves them as state 2.
    billingClientBuilder.pendingPurchasesEnabled = true;
    billingClient = billingClientBuilder.build();

    swipeRefresh.setOnRefreshListener(new InsetsListener(this, (byte) 3));

    blockAdsButton.setOnClickListener(new ClickListener(this, (byte) 3));

    donationTitle.setVisibility(View.GONE);
    donationInfo.setVisibility(View.GONE);

    // Remote config is fetched, and its task's completion is handled by an ActionHandler holding
    // this activity and the config client.
    RemoteConfigClient remoteConfig = ((RemoteConfigComponent) ComponentRegistry.getInstance()
      .get(RemoteConfigComponent.class))
      .fetchConfig();
    remoteConfig.getTask().addOnCompleteListener(new ActionHandler(this, remoteConfig, (byte) 11));
  }

  /**
   * Queries the user's purchases through in-app billing.
   */
  public final void loadDonations() {
    // Uses a new connection rather than billingClient, with its own listener, so purchase updates
    // from this query do not reach processPurchases. The product id comes from App.getData(1, 3).
    swipeRefresh.setRefreshing(true);
    loading = true;

    Application app = getApplication();
    App application = (App) app;
    String SKU_ID = application.getData(1, 3);
    SearchCallback purchasesCallback = new SearchCallback();

    BillingConnectionBuilder billingClientBuilder =
      new BillingConnectionBuilder(application.getApplicationContext());

    billingClientBuilder.errorSink = new ErrorSink((byte) 7);
    billingClientBuilder.listener = new BillingListener((byte) 12);
    BillingConnection mBillingClient = billingClientBuilder.build();

    // The connection listener receives the callback, the connection, the application and the
    // product id; DonationCallback observes the callback with this activity as lifecycle owner.
    mBillingClient.startConnection(new PurchaseUpdateListener(purchasesCallback, mBillingClient, app, application, SKU_ID));
    purchasesCallback.observe(this, new DonationCallback(this, (byte) 0));
  }
}
