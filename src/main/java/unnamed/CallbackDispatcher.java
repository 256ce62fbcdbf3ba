package unnamed;

import android.app.Application;
import android.content.Context;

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
                PagedItems pagedItems = (PagedItems) value;
                MultiModeAdapter multiModeAdapter = downloaderFragment.adapter;
                multiModeAdapter.items = pagedItems;
                multiModeAdapter.notifyChanged();
                return;
            case 1:
                FavoritesFragment favoritesFragment = (FavoritesFragment) target;
                PlaylistEntry playlistEntry = (PlaylistEntry) value;
                FavoritesPagerAdapter favoritesPagerAdapter = favoritesFragment.adapter;
                playlistEntry.getClass();
                favoritesPagerAdapter.getClass();
                PlaylistEntry previousEntry = (PlaylistEntry) favoritesPagerAdapter.data;
                favoritesPagerAdapter.data = playlistEntry;
                DiffCalculator.calculate(new ListDiffCallback(previousEntry, playlistEntry, (byte) 1)).dispatchTo(favoritesPagerAdapter);
                PlaylistEntry currentEntry = (PlaylistEntry) favoritesPagerAdapter.data;
                if (currentEntry != null) {
                    currentEntry.addObserver(favoritesFragment.favoritesObserver);
                    return;
                }
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) target;
                CheckRecord checkRecord = (CheckRecord) value;
                int tabId = MainActivity.currentTabId;
                // Runs again when nothing is stored or the last run is older than seven days
                if (checkRecord == null || checkRecord.savedAt + 604800000L < System.currentTimeMillis()) {
                    Application application = mainActivity.getApplication();
                    application.getClass();
                    App app = (App) application;
                    String data = app.getData(1, 3);
                    CompletionHandle completionHandle = new CompletionHandle();
                    Context applicationContext = app.getApplicationContext();
                    ClientBuilder builder = new ClientBuilder(applicationContext);
                    builder.listener = new ErrorSink((byte) 7);
                    builder.handler = new Check((byte) 12);
                    ServiceClient client = builder.build();
                    client.connect(new PurchaseUpdateListener(completionHandle, client, application, app, data));
                    completionHandle.start(mainActivity, new PendingResultListener());
                    return;
                }
                return;
            case 3:
                PlaylistsFragment playlistsFragment = (PlaylistsFragment) target;
                ObservableReadOnlyList observableReadOnlyList = (ObservableReadOnlyList) value;
                ItemAdapter itemAdapter = playlistsFragment.playlistAdapter;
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
                TrackActions.open(application2, track);
                return;
        }
    }
}
