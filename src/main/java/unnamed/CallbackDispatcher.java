/*
 * Routes one accept callback to one of five handlers chosen by kind. Kind 0 refreshes the
 * downloader list, 1 diffs new favorites into their adapter, 2 may open a billing connection from
 * MainActivity, 3 binds an observable playlist list, and any other value opens a track from
 * SearchActivity. target and value are cast to the types each case expects, so a mismatched kind
 * fails with ClassCastException.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;

import com.taldario.arabicbanglaquran.App;
import com.taldario.arabicbanglaquran.content.SearchActivity;
import com.taldario.arabicbanglaquran.main.MainActivity;

public final class CallbackDispatcher implements ResultCallback2 {
    public final byte kind;
    public final Object target;

    public CallbackDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        byte b = this.kind;
        Object target = this.target;
        switch (b) {
            case 0:
                DownloaderFragment downloaderFragment = (DownloaderFragment) target;
                ReciterList pagedItems = (ReciterList) value;
                StoreListAdapter multiModeAdapter = downloaderFragment.adapter;
                // The whole list is replaced and redrawn, with no diffing.
                multiModeAdapter.items = pagedItems;
                multiModeAdapter.notifyDataSetChanged();
                return;
            case 1:
                FavoritesFragment favoritesFragment = (FavoritesFragment) target;
                PlaylistEntry playlistEntry = (PlaylistEntry) value;
                MultiModeAdapter favoritesPagerAdapter = favoritesFragment.adapter;
                // These getClass calls act as null checks that throw NullPointerException before
                // the adapter is touched.
                playlistEntry.getClass();
                favoritesPagerAdapter.getClass();
                // The previous data is captured before the swap, so DiffUtil can compare old and
                // new and dispatch only the changed positions to the adapter.
                PlaylistEntry previousEntry = (PlaylistEntry) favoritesPagerAdapter.data;
                favoritesPagerAdapter.data = playlistEntry;
                DiffUtil.calculateDiff(new ListDiffCallback(previousEntry, playlistEntry, (byte) 1)).dispatchUpdatesTo(favoritesPagerAdapter);
                PlaylistEntry currentEntry = (PlaylistEntry) favoritesPagerAdapter.data;
                // The favorites observer is attached only when the new data is non-null.
                if (currentEntry != null) {
                    currentEntry.addObserver(favoritesFragment.favoritesObserver);
                    return;
                }
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) target;
                PurchaseInfo checkRecord = (PurchaseInfo) value;
                int tabId = MainActivity.currentTabId;
                // Runs again when nothing is stored or the last run is older than seven days
                if (checkRecord == null || checkRecord.time + 604800000L < System.currentTimeMillis()) {
                    Application application = mainActivity.getApplication();
                    application.getClass();
                    // The cast assumes the Application subclass is App.
                    App app = (App) application;
                    String data = app.getData(1, 3);
                    CompletionHandle completionHandle = new CompletionHandle();
                    Context applicationContext = app.getApplicationContext();
                    BillingConnectionBuilder builder = new BillingConnectionBuilder(applicationContext);
                    builder.errorSink = new ErrorSink((byte) 7);
                    builder.listener = new BillingListener((byte) 12);
                    // The client is built with an ErrorSink (kind 7) and a BillingListener (kind
                    // 12), then connected. The connection listener receives the completion handle,
                    // client, application and data string.
                    BillingConnection client = builder.build();
                    client.startConnection(new PurchaseUpdateListener(completionHandle, client, application, app, data));
                    // The completion handle is started against this activity after the connection
                    // is requested.
                    completionHandle.start(mainActivity, new PendingResultListener());
                    return;
                }
                return;
            case 3:
                PlaylistsFragment playlistsFragment = (PlaylistsFragment) target;
                ObservableReadOnlyList observableReadOnlyList = (ObservableReadOnlyList) value;
                ItemAdapter itemAdapter = playlistsFragment.playlistAdapter;
                // addIfAbsent keeps repeated deliveries of the same list from registering the
                // updater twice. A null list skips registration but still becomes the adapter's
                // items.
                if (observableReadOnlyList != null) {
                    ListUpdater listUpdater = (ListUpdater) itemAdapter.updater;
                    listUpdater.getClass();
                    observableReadOnlyList.listeners.addIfAbsent(listUpdater);
                }
                itemAdapter.items = observableReadOnlyList;
                itemAdapter.notifyChanged();
                return;
            default:
                SearchActivity searchActivity = (SearchActivity) target;
                Track track = (Track) value;
                int position = SearchActivity.DEFAULT_POSITION;
                Application application2 = searchActivity.getApplication();
                application2.getClass();
                track.getClass();
                // The track opens with the application, not the activity, as context.
                TrackActions.open(application2, track);
                return;
        }
    }
}
