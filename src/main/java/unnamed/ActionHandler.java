/*
 * Routes many unrelated callbacks through one class. The byte kind fixed at construction picks
 * which branch of each interface method runs, and owner and payload are cast to whatever types
 * that branch expects. The branches do several jobs: delete or count dropped events in an event
 * store, and cache a completed value. After a remote config fetch they decide whether to show ads,
 * store a download link or reload donations. They also record fetch outcomes in shared
 * preferences, read an HTTP fetch response, restart a window-insets job, end an animator and build
 * device header values. A caller must pair each kind with the method and the owner/payload types
 * its branch casts to, or a ClassCastException follows.
 */
package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Trace;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.taldario.arabicbanglaquran.App;
import com.taldario.arabicbanglaquran.audio.AudioActivity;
import com.taldario.arabicbanglaquran.content.ContentActivity;
import com.taldario.arabicbanglaquran.content.SearchActivity;
import com.taldario.arabicbanglaquran.content.TafseerActivity;
import com.taldario.arabicbanglaquran.donation.DonationActivity;
import com.taldario.arabicbanglaquran.download.audio.AudioDownloaderActivity;
import com.taldario.arabicbanglaquran.main.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * All three fields are final. Kinds with their own branches are 1, 2, 4, 6, 7, 8, 9, 11, 12, 14,
 * 16 and 18; kind 0, used inside this class, and any other value fall into each method's default
 * branch.
 */
public final class ActionHandler
        implements DbTask, ResultSink, HeaderSource, FetchHandler, AdsChecker, CancelListener {
    /**
     * The same value means different things in different methods. For example, in execute() only
     * 18 deletes events and any other value records drops, while in buildHeaderValue() only 4 adds
     * tracing.
     */
    public final byte kind;
    /**
     * The ad branches (1, 2, 9, 14, 16 and default) cast this to RemoteConfig, but branch 11 casts
     * it to DonationActivity and takes the config from payload instead.
     */
    public final Object owner;
    public final Object payload;

    public ActionHandler(Object owner, Object payload, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object execute() {
        final byte action = this.kind;
        final Object payload = this.payload;
        final Holder holder = (Holder) this.owner;
        switch (action) {
            case 18: {
                final ArrayList list = (ArrayList) payload;
                final EventStore eventStore = (EventStore) holder.value;
                // An empty id list issues no statement at all.
                if (list.iterator().hasNext()) {
                    // The ids are turned into the IN clause by EventStore.toInClause, and the
                    // compiled DELETE runs at once on the store's database.
                    String sql = "DELETE FROM events WHERE _id in ".concat(EventStore.toInClause(list));
                    eventStore.getDatabase().compileStatement(sql).execute();
                }
                return null;
            }
            default:
                // Payload must be a HashMap of String keys to Integer counts. Each pair is
                // recorded as that many drops with reason INVALID_PAYLOD, e.g. {"k"=3} records 3
                // drops under "k". A non-Integer value throws ClassCastException.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) payload).entrySet()) {
                    EventStore eventStore = (EventStore) holder.secondary;
                    long count = ((Integer) entry.getValue()).intValue();
                    String key = (String) entry.getKey();
                    eventStore.recordDropped(count, DropReason.INVALID_PAYLOD, key);
                }
                return null;
        }
    }

    @Override
    public final Result apply(Object result) {
        final CachedTaskHolder holder = (CachedTaskHolder) this.owner;
        final CachedValue value = (CachedValue) this.payload;
        // The write is made under the holder's monitor so that code synchronizing on the same
        // holder sees the new task.
        synchronized (holder) {
            holder.cachedTask = TaskUtils.forResult(value);
        }
        return TaskUtils.forResult(value);
    }

    @Override
    public final void showAdsIfEligible(Result task) {
        final byte action = this.kind;
        switch (action) {
            case 1: {
                final RemoteConfig remoteConfig = (RemoteConfig) owner;
                final AudioActivity audioActivity = (AudioActivity) payload;
                int defaultMode = AudioActivity.DEFAULT_MODE;
                if (task.isSuccessful()) {
                    boolean hasDisabledAdsEntry = false;
                    // ads_disabled is a comma-separated list of integers. Only the empty string
                    // skips parsing: a non-empty string whose hash happens to be 0 still fails the
                    // equals test.
                    String hashCode = remoteConfig.getString("ads_disabled");
                    boolean stringsMatch = hashCode.hashCode() == 0 && hashCode.equals("");
                    if (stringsMatch) {
                        hasDisabledAdsEntry = false;
                    } else {
                        // Each piece is trimmed and parsed, so " 5, 1118" yields 5 and 1118 and
                        // sets the flag. Integer.parseInt throws NumberFormatException for any
                        // piece that is not an integer, and that exception leaves this callback.
                        Iterator it = CollectionUtils.toList(StringUtils.split(remoteConfig.getString("ads_disabled"), new String[]{","})).iterator();
                        while (it.hasNext()) {
                            int value = Integer.parseInt(StringUtils.trim((String) it.next()).toString());
                            // An entry of 1118 in "ads_disabled" turns these ads off
                            if (value == 1118) {
                                hasDisabledAdsEntry = true;
                            }
                        }
                    }
                    // Audio ads need both the ads_audio flag read through FeatureFlags and the
                    // absence of the 1118 entry.
                    boolean adsEnabled = FeatureFlags.isEnabled("ads_audio", remoteConfig);
                    if (adsEnabled && !hasDisabledAdsEntry) {
                        MultiTypeAdapter dispatcherCache = PrefsRepository.dispatcherCache;
                        final Application activityApplication = audioActivity.getApplication();

                        // Paid users skip the ad. The paid state comes from the preferences
                        // instance for this application.
                        boolean isPaid = dispatcherCache.getInstance(activityApplication).isPaid();
                        if (!isPaid) {
                            AdsFactory adFactory = AdsManager.factory;
                            final Application resultAdApplication = audioActivity.getApplication();
                            final AdsManager adsManager = adFactory.create(resultAdApplication);

                            final AdsAction adsAction = new AdsAction((byte) 1);
                            adsManager.show(audioActivity, adsAction);
                        }
                    }
                }
                return;
            }
            case 2: {
                RemoteConfig remoteConfig = (RemoteConfig) owner;
                final AudioDownloaderActivity audioDownActivity = (AudioDownloaderActivity) this.payload;
                int defaultMode = AudioDownloaderActivity.INITIAL_STATUS;
                if (task.isSuccessful()) {
                    // A non-empty adl_link is stored in the player state holder for the
                    // application, and an empty one clears it to null. This branch considers no
                    // ads.
                    boolean eqEmtpyString = remoteConfig.getString("adl_link").equals("");
                    InstanceHolder instanceHolder = PlayerStateManager.instanceHolder;
                    if (!eqEmtpyString) {
                        Application application = audioDownActivity.getApplication();
                        instanceHolder.get(application).setValue(remoteConfig.getString("adl_link"));
                        return;
                    }
                    Application application = audioDownActivity.getApplication();
                    instanceHolder.get(application).setValue(null);
                    return;
                }
                return;
            }
            case 9: {
                RemoteConfig remoteConfig = (RemoteConfig) owner;
                final ContentActivity contentActivity = (ContentActivity) this.payload;
                int defaultMode = ContentActivity.INITIAL_VALUE;
                if (task.isSuccessful()) {
                    // Same link handling as branch 2, done before the ad checks so that the link
                    // is updated even when no ad is shown.
                    boolean eqEmtpyString = remoteConfig.getString("adl_link").equals("");
                    InstanceHolder instanceHolder = PlayerStateManager.instanceHolder;
                    if (!eqEmtpyString) {
                        Application application = contentActivity.getApplication();
                        instanceHolder.get(application).setValue(remoteConfig.getString("adl_link"));
                    } else {
                        Application application = contentActivity.getApplication();
                        instanceHolder.get(application).setValue(null);
                    }
                    boolean hasDisabledAdsEntry = false;
                    String hashCode = remoteConfig.getString("ads_disabled");
                    boolean stringsMatch = hashCode.hashCode() == 0 && hashCode.equals("");
                    if (stringsMatch) {
                        hasDisabledAdsEntry = false;
                    } else {
                        Iterator it = CollectionUtils.toList(StringUtils.split(remoteConfig.getString("ads_disabled"), new String[]{","})).iterator();
                        while (it.hasNext()) {
                            int value = Integer.parseInt(StringUtils.trim((String) it.next()).toString());
                            if (value == 1118) {
                                hasDisabledAdsEntry = true;
                            }
                        }
                    }

                    // contentType selects the boolean key that gates ads: 1 to 4 map to ads_sura,
                    // ads_para, ads_bmark and ads_subwise, and any other value keeps ads_sura.
                    int contentType = contentActivity.contentType;
                    String ansJson = "ads_sura";
                    switch (contentType) {
                        case 1:
                            ansJson = "ads_sura";
                            break;
                        case 2:
                            ansJson = "ads_para";
                            break;
                        case 3:
                            ansJson = "ads_bmark";
                            break;
                        case 4:
                            ansJson = "ads_subwise";
                            break;
                    }
                    final boolean eligible = remoteConfig.getBoolean(ansJson);

                    if (eligible && !hasDisabledAdsEntry) {
                        MultiTypeAdapter dispatcherCache = PrefsRepository.dispatcherCache;
                        final Application activityApplication = contentActivity.getApplication();

                        boolean isPaid = dispatcherCache.getInstance(activityApplication).isPaid();
                        if (!isPaid) {
                            // App.counter is static and also used by the default (tafseer) branch,
                            // so eligible unpaid visits on both screens advance one shared count.
                            // Only even counts show an ad: counts 1, 2, 3, 4 show it on 2 and 4.
                            AtomicInteger adCounter = App.counter;
                            int count = adCounter.incrementAndGet();
                            boolean countOnEven = (count % 2 == 0);
                            if (countOnEven) {
                                AdsFactory adFactory = AdsManager.factory;
                                final Application resultAdApplication = contentActivity.getApplication();
                                final AdsManager adsManager = adFactory.create(resultAdApplication);

                                final AdsAction adsAction = new AdsAction((byte) 6);
                                adsManager.show(contentActivity, adsAction);
                            }
                        }
                    }
                }
                return;
            }
            case 11: {
                final DonationActivity donationActivity = (DonationActivity) owner;
                RemoteConfig remoteConfig = (RemoteConfig) payload;
                int defaultMode = DonationActivity.INITIAL_STATUS;
                if (task.isSuccessful()) {
                    // showpurchasebutton is copied into adsBlocked before the reload check, so it
                    // is applied whatever showdonationinfo says.
                    donationActivity.adsBlocked = remoteConfig.getBoolean("showpurchasebutton");
                    MultiTypeAdapter dispatcherCache = PrefsRepository.dispatcherCache;
                    final Application application = donationActivity.getApplication();
                    final PurchaseInfo donorInfo = dispatcherCache.getInstance(application).getPurchaseInfo();

                    // Reload donations if never loaded or data is older than one week
                    if (donorInfo == null || (donorInfo.time + 7L * 24 * 60 * 60 * 1000) < System.currentTimeMillis()) {
                        donationActivity.loadDonations();
                    }
                    final boolean showDonationInfo = remoteConfig.getBoolean("showdonationinfo");
                    // With showdonationinfo set, purchaseInProgress is raised and a
                    // LoadDonationsJob is launched with a fresh completion handle. The
                    // DonationCallback is registered on that handle with the activity, so it runs
                    // when the job completes.
                    if (showDonationInfo) {
                        donationActivity.purchaseInProgress = true;
                        final Application application2 = donationActivity.getApplication();
                        final App app = (App) application2;

                        final CompletionHandle completionHandle = new CompletionHandle();
                        TaskDispatcher dispatcher = DispatcherHolder.dispatcher;

                        CommonUtils.launch(ApiClientHolder.get(DispatcherPool.shared), null, new LoadDonationsJob(completionHandle, app, null), 3);
                        final DonationCallback donationCallback = new DonationCallback(donationActivity, (byte) 1);
                        completionHandle.onComplete(donationActivity, donationCallback);
                    } else {
                        // Otherwise the refresh spinner is stopped unless loading is set. A
                        // swipeRefresh that was never assigned makes
                        // PropertyChecks.throwUninitialized raise an error instead.
                        final boolean notLoading = !donationActivity.loading;
                        if (notLoading) {
                            SwipeRefreshLayout swipeRefreshLayout = donationActivity.swipeRefresh;
                            if (swipeRefreshLayout == null) {
                                PropertyChecks.throwUninitialized("swipe");
                                throw null;
                            }
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }
                return;
            }
            case 12: {
                final FirebaseMessagingService remoteMessageServiceInstance = (FirebaseMessagingService) owner;
                final Intent remoteMessageIntent = (Intent) payload;
                // Passes the intent to the service's a method without checking whether the task
                // succeeded.
                remoteMessageServiceInstance.a(remoteMessageIntent);
                return;
            }
            case 14: {
                RemoteConfig remoteConfig = (RemoteConfig) owner;
                final MainActivity mainActivity = (MainActivity) payload;
                final int currentTabId = MainActivity.currentTabId;
                if (task.isSuccessful()) {
                    boolean eqEmtpyString = remoteConfig.getString("adl_link").equals("");
                    InstanceHolder instanceHolder = PlayerStateManager.instanceHolder;
                    if (!eqEmtpyString) {
                        Application application = mainActivity.getApplication();
                        instanceHolder.get(application).setValue(remoteConfig.getString("adl_link"));
                    } else {
                        Application application = mainActivity.getApplication();
                        instanceHolder.get(application).setValue(null);
                    }

                    boolean hasDisabledAdsEntry = false;
                    String hashCode = remoteConfig.getString("ads_disabled");
                    boolean stringsMatch = hashCode.hashCode() == 0 && hashCode.equals("");
                    if (stringsMatch) {
                        hasDisabledAdsEntry = false;
                    } else {
                        Iterator it = CollectionUtils.toList(StringUtils.split(remoteConfig.getString("ads_disabled"), new String[]{","})).iterator();
                        while (it.hasNext()) {
                            int value = Integer.parseInt(StringUtils.trim((String) it.next()).toString());
                            if (value == 1118) {
                                hasDisabledAdsEntry = true;
                            }
                        }
                    }
                    // The consent request needs only a missing 1118 entry and an unpaid user, with
                    // no config flag. The home ad further down also needs ads_home.
                    if (!hasDisabledAdsEntry) {
                        MultiTypeAdapter dispatcherCache = PrefsRepository.dispatcherCache;
                        final Application activityApplication = mainActivity.getApplication();

                        boolean isPaid = dispatcherCache.getInstance(activityApplication).isPaid();
                        if (!isPaid) {
                            AdsFactory adFactory = AdsManager.factory;
                            final Application resultAdApplication = mainActivity.getApplication();
                            final AdsManager adsManager = adFactory.create(resultAdApplication);

                            ServiceRouter request = new ServiceRouter((byte) 25);
                            ConsentInfo consentInfo = AdsManager.consentInfo;
                            // AdsManager.consentInfo must be assigned before this runs; if it is
                            // null, throwUninitialized raises an error.
                            if (consentInfo == null) {
                                PropertyChecks.throwUninitialized("consentInformation");
                                throw null;
                            }

                            ActionHandler listener = new ActionHandler(mainActivity, adsManager, (byte) 0);
                            Check callback = new Check((byte) 2);
                            // Marks consent as requested under consentInfo.lock, so readers
                            // locking the same object see it. The current time is then appended to
                            // the metrics timestamp queue before the job is built.
                            synchronized (consentInfo.lock) {
                                consentInfo.requested = true;
                            }

                            ((Queue) consentInfo.metrics.timestamps.get()).add(System.currentTimeMillis());
                            Holder inner = consentInfo.holder;

                            Activity activity = mainActivity;
                            // The job bundles the request, a listener of this class with kind 0
                            // holding the activity and ads manager, and the callback. It is handed
                            // to the TaskExecutor stored in inner.value.
                            RequestJob job = new RequestJob(inner, activity, request, listener, callback, (byte) 9, false);

                            TaskExecutor executor = (TaskExecutor) inner.value;
                            executor.execute(job);
                        }
                    }

                    // Independent of the consent request above: the home ad reuses the same
                    // disabled flag and paid check but is gated by ads_home.
                    if (remoteConfig.getBoolean("ads_home") && !hasDisabledAdsEntry) {
                        MultiTypeAdapter dispatcherCache = PrefsRepository.dispatcherCache;
                        final Application activityApplication = mainActivity.getApplication();

                        boolean isPaid = dispatcherCache.getInstance(activityApplication).isPaid();
                        if (!isPaid) {
                            AdsFactory adFactory = AdsManager.factory;
                            final Application resultAdApplication = mainActivity.getApplication();
                            final AdsManager adsManager = adFactory.create(resultAdApplication);

                            final AdsAction adsAction = new AdsAction((byte) 19);
                            adsManager.show(mainActivity, adsAction);
                        }
                    }
                }
                return;
            }
            case 16: {
                RemoteConfig remoteConfig = (RemoteConfig) owner;
                final SearchActivity searchActivity = (SearchActivity) payload;
                int defaultMode = SearchActivity.DEFAULT_POSITION;
                if (task.isSuccessful()) {
                    boolean hasDisabledAdsEntry = false;
                    String hashCode = remoteConfig.getString("ads_disabled");
                    boolean stringsMatch = hashCode.hashCode() == 0 && hashCode.equals("");
                    if (stringsMatch) {
                        hasDisabledAdsEntry = false;
                    } else {
                        Iterator it = CollectionUtils.toList(StringUtils.split(remoteConfig.getString("ads_disabled"), new String[]{","})).iterator();
                        while (it.hasNext()) {
                            int value = Integer.parseInt(StringUtils.trim((String) it.next()).toString());
                            if (value == 1118) {
                                hasDisabledAdsEntry = true;
                            }
                        }
                    }

                    // Search ads need the ads_search boolean; unlike the content and tafseer
                    // branches, this branch does not consult the shared counter.
                    final boolean eligible = remoteConfig.getBoolean("ads_search");

                    if (eligible && !hasDisabledAdsEntry) {
                        MultiTypeAdapter dispatcherCache = PrefsRepository.dispatcherCache;
                        final Application activityApplication = searchActivity.getApplication();

                        boolean isPaid = dispatcherCache.getInstance(activityApplication).isPaid();
                        if (!isPaid) {
                            AdsFactory adFactory = AdsManager.factory;
                            final Application resultAdApplication = searchActivity.getApplication();
                            final AdsManager adsManager = adFactory.create(resultAdApplication);

                            final AdsAction adsAction = new AdsAction((byte) 23);
                            adsManager.show(searchActivity, adsAction);
                        }
                    }
                }
                return;
            }
            default:
                RemoteConfig remoteConfig = (RemoteConfig) owner;
                final TafseerActivity tafseerActivity = (TafseerActivity) payload;
                int defaultMode = TafseerActivity.DEFAULT_INDEX;
                if (task.isSuccessful()) {
                    boolean hasDisabledAdsEntry = false;
                    String hashCode = remoteConfig.getString("ads_disabled");
                    boolean stringsMatch = hashCode.hashCode() == 0 && hashCode.equals("");
                    if (stringsMatch) {
                        hasDisabledAdsEntry = false;
                    } else {
                        Iterator it = CollectionUtils.toList(StringUtils.split(remoteConfig.getString("ads_disabled"), new String[]{","})).iterator();

                        while (it.hasNext()) {
                            int value = Integer.parseInt(StringUtils.trim((String) it.next()).toString());
                            if (value == 1118) {
                                hasDisabledAdsEntry = true;
                            }
                        }
                    }

                    // Tafseer ads use the ads_tafsir flag through FeatureFlags, then the shared
                    // even-count rule described for branch 9.
                    boolean adsEnabled = FeatureFlags.isEnabled("ads_tafsir", remoteConfig);
                    if (adsEnabled && !hasDisabledAdsEntry) {
                        MultiTypeAdapter dispatcherCache = PrefsRepository.dispatcherCache;
                        final Application activityApplication = tafseerActivity.getApplication();

                        boolean isPaid = dispatcherCache.getInstance(activityApplication).isPaid();
                        if (!isPaid) {
                            AtomicInteger adCounter = App.counter;
                            int count = adCounter.incrementAndGet();
                            boolean countOnEven = (count % 2 == 0);
                            if (countOnEven) {
                                AdsFactory adFactory = AdsManager.factory;
                                final Application resultAdApplication = tafseerActivity.getApplication();
                                final AdsManager adsManager = adFactory.create(resultAdApplication);

                                final AdsAction adsAction = new AdsAction((byte) 24);
                                adsManager.show(tafseerActivity, adsAction);
                            }
                        }
                    }
                }
        }
    }

    /**
     * Keeps one live WindowInsetsJob per JobRef. The job stored in ref.job is cancelled before a
     * new one is launched on the default dispatcher and written back, so quick inset changes leave
     * only the latest job. The same insets object is returned.
     */
    public final InsetsSnapshot applyWindowInsets(View view, InsetsSnapshot insets) {
        final InsetsOwner insetsOwner = (InsetsOwner) this.owner;
        final JobRef ref = (JobRef) this.payload;

        InsetsUtils.setInsets(insets, false);
        ServiceSession serviceSession = (ServiceSession) ref.job;
        if (serviceSession != null) {
            serviceSession.cancel(null);
        }

        TaskDispatcher dispatcher = DispatcherHolder.dispatcher;
        ref.job = CommonUtils.launch(ApiClientHolder.get(DispatchersHolder.defaultDispatcher), null, new WindowInsetsJob(insetsOwner, insets, null, (byte) 0), 3);

        return insets;
    }

    @Override
    public final void onCancel() {
        final Animator animator = (Animator) this.owner;
        final AnimationState animationState = (AnimationState) this.payload;

        // Animator.end() jumps the animation to its end values rather than leaving it mid-way.
        animator.end();

        final boolean enabledDebug = DebugLog.isLoggable(2);
        if (enabledDebug) {
            animationState.toString();
        }
    }

    @Override
    public final Object handleFetchResult(Result task) {
        try {
            switch (this.kind) {
                case 6:
                    final FetchRunner fetchRunner = (FetchRunner) this.owner;
                    final HashMap<String, Integer> failedFileList = (HashMap<String, Integer>) this.payload;
                    // The runner is given a start time of 0 together with the failed-file map from
                    // payload.
                    long downloadStartTime = 0L;
                    return fetchRunner.execute(task, downloadStartTime, failedFileList);
                case 7:
                    final FetchRunner fetchRunner2 = (FetchRunner) this.owner;
                    final Date date = (Date) this.payload;
                    // Success stores status -1 and the payload date's time. A
                    // ThrottledFetchException stores 2, and any other error stores 1. A failed
                    // task with a null error writes nothing. In every case the task itself is
                    // returned.
                    if (task.isSuccessful()) {
                        final PrefsStore prefsStore = (PrefsStore) fetchRunner2.store;

                        // Each write holds prefsStore.lock so it does not interleave with other
                        // writers on that lock. SharedPreferences apply() saves asynchronously.
                        synchronized (prefsStore.lock) {
                            SharedPreferences preferences = prefsStore.prefs;
                            SharedPreferences.Editor editor = preferences.edit();

                            int fetchStatus = -1;
                            SharedPreferences.Editor statusEditor = editor.putInt("last_fetch_status", fetchStatus);
                            long timeInMillis = date.getTime();
                            SharedPreferences.Editor timeEditor = statusEditor.putLong("last_fetch_time_in_millis", timeInMillis);
                            timeEditor.apply();
                        }
                    } else {
                        Exception exception = task.getError();
                        if (exception != null) {
                            final boolean isThrottled = exception instanceof ThrottledFetchException;
                            if (isThrottled) {
                                final PrefsStore prefsStore = (PrefsStore) fetchRunner2.store;

                                synchronized (prefsStore.lock) {
                                    SharedPreferences prefs = prefsStore.prefs;
                                    SharedPreferences.Editor editor = prefs.edit();
                                    int errorCode = 2;
                                    SharedPreferences.Editor statusEditor = editor.putInt("last_fetch_status", errorCode);
                                    statusEditor.apply();
                                }
                            } else {
                                final PrefsStore prefsStore = (PrefsStore) fetchRunner2.store;
                                synchronized (prefsStore.lock) {
                                    SharedPreferences prefs = prefsStore.prefs;
                                    SharedPreferences.Editor editor = prefs.edit();
                                    int errorCode = 1;
                                    SharedPreferences.Editor statusEditor = editor.putInt("last_fetch_status", errorCode);
                                    statusEditor.apply();
                                }
                            }
                        }
                    }
                    return task;
                case 8:
                    final ServerFetcher serverFetcher = (ServerFetcher) this.owner;
                    final Result responseResult = (Result) this.payload;
                    InputStream inputStream = null;
                    InputStream errorStream = null;
                    Integer responseCode = null;

                    try {
                        // A failed connection task becomes an IOException that is caught below
                        // with responseCode still null. The finally block treats that as a retry
                        // case unless the fetch was cancelled.
                        if (!responseResult.isSuccessful()) {
                            throw new IOException(responseResult.getError());
                        }
                        serverFetcher.connection = (HttpURLConnection) responseResult.getValue();
                        responseCode = serverFetcher.connection.getResponseCode();

                        inputStream = serverFetcher.connection.getInputStream();
                        errorStream = serverFetcher.connection.getErrorStream();

                        // On 200 the state becomes 8 and the limiter is acquired. openRedirect
                        // then returns a runner whose redirect connection, if present, has its
                        // input stream attached and then closed.
                        if (responseCode == 200) {
                            synchronized (serverFetcher) {
                                serverFetcher.state = 8;
                            }
                            serverFetcher.limiter.acquire(0, PrefsStore.DEFAULT_DELAY);
                            final FetchRunner fetchRunner3 = serverFetcher.openRedirect(serverFetcher.connection);
                            final HttpURLConnection redirectConnection = (HttpURLConnection) fetchRunner3.redirect;
                            if (redirectConnection != null) {
                                InputStream redirectStream = null;
                                try {
                                    redirectStream = redirectConnection.getInputStream();
                                    fetchRunner3.attach(redirectStream);
                                } catch (IOException e) {
                                    // A failed redirect read is ignored
                                } finally {
                                    if (redirectStream != null) {
                                        try {
                                            redirectStream.close();
                                        } catch (IOException e) {
                                            // Closing errors are ignored
                                        }
                                    }
                                }
                            }
                        }
                    } catch (IOException e2) {
                        // The response code keeps whatever value it had reached. A cancelled fetch
                        // is still marked with state 8.
                        if (serverFetcher.cancelled) {
                            synchronized (serverFetcher) {
                                serverFetcher.state = 8;
                            }
                        }
                    } finally {
                        // Streams are closed and connecting is cleared whatever happened above,
                        // and only then is the outcome chosen.
                        serverFetcher.closeStreams(inputStream, errorStream);
                        synchronized (serverFetcher) {
                            serverFetcher.connecting = false;
                        }

                        // A missing response code means no connection was made, so it is retried
                        if (!serverFetcher.cancelled && (responseCode == null || ServerFetcher.isRetryable(responseCode))) {
                            Date prefsDate = new Date(System.currentTimeMillis());
                            serverFetcher.saveLastFetch(prefsDate);
                            serverFetcher.finish();
                        } else if (responseCode != null && responseCode != 200) {
                            Object[] argResponseCode = new Object[]{responseCode};
                            String serverStatusMessage = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", argResponseCode);
                            if (responseCode == 403) {
                                serverStatusMessage = ServerFetcher.readErrorBody(serverFetcher.connection.getErrorStream());
                            }
                            ErrorInfo info = new ErrorInfo(serverStatusMessage, responseCode, 0);
                            serverFetcher.fail();
                        } else {
                            // Covers a 200 that is not retried, or a cancelled fetch that never
                            // got a response code.
                            serverFetcher.finish();
                        }
                    }
                    // The connection is cleared only after the finally block, which may still read
                    // its error stream for a 403.
                    serverFetcher.connection = null;

                    // The outcome is reported through finish() or fail(), so the returned task is
                    // already complete and holds null.
                    return TaskUtils.forResult(null);
                default:
                    final TaggedHolder taggedHolder = (TaggedHolder) this.owner;
                    final String deferredKey = (String) this.payload;
                    // Removes the deferred key from the map in taggedHolder.second under the
                    // holder's monitor, then passes the task through unchanged.
                    synchronized (taggedHolder) {
                        KeyedMap deferredMap = (KeyedMap) taggedHolder.second;
                        deferredMap.remove(deferredKey);
                    }
                    return task;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final Object buildHeaderValue(HeaderContext headerContext) {
        switch (this.kind) {
            case 4: {
                final ChainNode chainNode = (ChainNode) this.payload;
                final String sectionTag = (String) this.owner;
                try {
                    // beginSection and endSection bracket the inner builder. The trace section
                    // named by owner closes even if the builder throws, and the inner value is
                    // returned as is.
                    Trace.beginSection(sectionTag);
                    return chainNode.inner.buildHeaderValue(headerContext);
                } finally {
                    Trace.endSection();
                }
            }
            default:
                // The nested Check's own kind picks the value: 25 is the target SDK, 26 the
                // minimum SDK, 27 the device form factor, and anything else the installer package.
                // The header name comes from owner.
                final Check checkInstance = (Check) this.payload;
                final String headerName = (String) this.owner;
                final Context context = (Context) headerContext.get(Context.class);
                // The value stays an empty string when application info is null, no listed feature
                // is present or no installer is recorded.
                String headerValue = "";
                switch (checkInstance.kind) {
                    case 25: {
                        final ApplicationInfo appInfo = context.getApplicationInfo();
                        if (appInfo != null) {
                            int targetSdkVersion = appInfo.targetSdkVersion;
                            headerValue = String.valueOf(targetSdkVersion);
                        }
                        break;
                    }
                    case 26: {
                        final ApplicationInfo appInfo = context.getApplicationInfo();
                        if (appInfo != null) {
                            int minSdkVersion = appInfo.minSdkVersion;
                            headerValue = String.valueOf(minSdkVersion);
                        }
                        break;
                    }
                    case 27:
                        // Features are checked in the order tv, watch, auto, embedded, and the
                        // first match wins. A device reporting none of them yields the empty
                        // string.
                        PackageManager packageManager = context.getPackageManager();
                        boolean hasTelevisionFeature = packageManager.hasSystemFeature("android.hardware.type.television");
                        if (hasTelevisionFeature) {
                            headerValue = "tv";
                        } else {
                            packageManager = context.getPackageManager();
                            final boolean hasWatchFeature = packageManager.hasSystemFeature("android.hardware.type.watch");
                            if (hasWatchFeature) {
                                headerValue = "watch";
                            } else {
                                packageManager = context.getPackageManager();
                                final boolean hasAutomotiveFeature = packageManager.hasSystemFeature("android.hardware.type.automotive");
                                if (hasAutomotiveFeature) {
                                    headerValue = "auto";
                                } else {
                                    packageManager = context.getPackageManager();
                                    final boolean hasEmbeddedFeature = packageManager.hasSystemFeature("android.hardware.type.embedded");
                                    if (hasEmbeddedFeature) {
                                        headerValue = "embedded";
                                    }
                                }
                            }
                        }
                        break;
                    default:
                        final PackageManager packageManager2 = context.getPackageManager();
                        final String packageName = context.getPackageName();
                        // When the package manager reports no installer, the value stays empty;
                        // otherwise the name is passed through FirebaseCommonRegistrar.a first.
                        String installerPackage = packageManager2.getInstallerPackageName(packageName);
                        if (installerPackage != null) {
                            final String sanitizedInstaller = FirebaseCommonRegistrar.a(installerPackage);
                            headerValue = sanitizedInstaller;
                        }
                }
                return new HeaderValue(headerName, headerValue);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable th) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type only lets callers write throw rethrowUnchecked(...).
        throw (T) th;
    }
}
