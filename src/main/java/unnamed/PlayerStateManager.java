/*
 * Keeps the audio player's shared state and loads each part lazily on first use, from the
 * audioplayer preferences or from bundled JSON assets. The parts are the last played position,
 * playlists, two reciter lists and repeat settings. Each getter uses double-checked locking on its
 * own lock object over a volatile field, then attaches its observer with addIfAbsent. Playlists
 * load in two steps: getPlaylists parses stored data and prepends an All playlist, then
 * getPlaylistsWithTracks rebuilds that list with track infos, sorts it and sets playlistsLoaded.
 * createPlaylist relies on the second step for its id counter. saveLastPlayed and scheduleNotify
 * debounce their work by 300 ms on separate main-thread handlers.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.taldario.arabicbanglaquran.App;
import com.taldario.arabicbanglaquran.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.CollectionsKt;
import kotlin.io.TextStreamsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class PlayerStateManager {
   public static final InstanceHolder instanceHolder = new InstanceHolder((byte)8);
   public static final InstanceHolder Companion = instanceHolder;
   public static volatile PlayerStateManager instance;
   public final App app;
   public volatile LastPlayed lastPlayed;
   public final Json json;
   public final Handler mainHandler;
   public final Object lastPlayedLock;
   public final SharedPreferences preferences;
   public final Object playlistsLock;
   /**
    * Holds the raw list from getPlaylists until getPlaylistsWithTracks replaces it with the
    * rebuilt, observed list.
    */
   public volatile ObservableReadOnlyList playlists;
   public volatile PlaylistEntry currentPlaylist;
   public volatile TrackItem currentTrack;
   /**
    * Set only after the rebuilt list has been stored, so the unlocked fast path in
    * getPlaylistsWithTracks never returns the raw list.
    */
   public volatile boolean playlistsLoaded;
   /**
    * Highest playlist id seen while rebuilding playlists; createPlaylist pre-increments it to get
    * each new id.
    */
   public volatile int playlistIdCounter;
   public final ListUpdater playlistsObserver;
   public final ItemBinding trackObserver;
   public final Handler delayHandler;
   public final Object recitersLock;
   public volatile ReciterList reciters;
   public final ReciterObserver recitersObserver;
   public final Object contentRecitersLock;
   public volatile ReciterList contentReciters;
   public final ReciterObserver contentRecitersObserver;
   public final Object repeatLock;
   public volatile RepeatSettings repeatState;
   public final RepeatObserver repeatObserver;
   public final AtomicInteger playlistCounter;
   /**
    * Starts true; the content screen's scroll sync checks it before moving its slider and label.
    */
   public final AtomicBoolean shouldRefresh;

   public PlayerStateManager(App app) {
      this.app = app;
      this.mainHandler = new Handler(Looper.getMainLooper());
      this.lastPlayedLock = new Object();
      this.playlistsLock = new Object();
      this.playlistsObserver = new ListUpdater(this, (byte)0);
      this.trackObserver = new ItemBinding(this, (byte)2);
      // A second main-looper handler, so that scheduleNotify's removeCallbacksAndMessages(null)
      // does not cancel a pending last-played save on mainHandler, and the reverse.
      this.delayHandler = new Handler(Looper.getMainLooper());
      this.recitersLock = new Object();
      this.recitersObserver = new ReciterObserver(this, (byte)1);
      this.contentRecitersLock = new Object();
      this.contentRecitersObserver = new ReciterObserver(this, (byte)0);
      this.repeatLock = new Object();
      this.repeatObserver = new RepeatObserver(this);
      this.playlistCounter = new AtomicInteger(1);
      this.shouldRefresh = new AtomicBoolean(true);
      // Mode 0 is MODE_PRIVATE.
      SharedPreferences prefs = app.getSharedPreferences("audioplayer", 0);
      this.preferences = prefs;
      this.json = JsonKt.Json(Json.Default, new RetryPolicy((byte)5));
   }

   public final PlaylistEntry createPlaylist(String name) {
      // Loading playlists first raises playlistIdCounter to the largest stored id, which makes the
      // new id unique: with ids 1, 2 and 5 stored, the new playlist gets 6.
      ObservableReadOnlyList loadedPlaylists = getPlaylistsWithTracks();
      PlaylistEntry entry;
      synchronized (playlistsLock) {
         // New playlists get type 3 and no tracks; the two timestamps come from separate clock
         // reads and can differ by a millisecond.
         entry = new PlaylistEntry(++playlistIdCounter, name, System.currentTimeMillis(), System.currentTimeMillis(), 3, new ArrayList<>());
      }
      entry.addObserver(trackObserver);
      loadedPlaylists.appendItem(entry);
      return entry;
   }

   public final ReciterList loadContentReciters() {
      try {
         // Checked again inside the lock, so two threads racing here parse the asset only once.
         if (contentReciters == null) {
            synchronized (contentRecitersLock) {
               if (contentReciters == null) {
                  String fileContent;
                  try (InputStreamReader reader = new InputStreamReader(app.getAssets().open("reciters.json"))) {
                     fileContent = TextStreamsKt.readText(new BufferedReader(reader));
                  }
                  ReciterList recitersList = new ReciterList();
                  recitersList.addAll((Collection) json.decodeFromString(BuiltinSerializersKt.ListSerializer(Reciter.Companion.serializer()), fileContent));
                  if (recitersList.size() > 1) {
                     CollectionsKt.sortWith(recitersList, new ComparatorFactory((byte)13));
                  }

                  // Stored selections come from the contentreciters key, or from the default
                  // reciter settings when nothing has been saved.
                  String prefs = preferences.getString("contentreciters", null);
                  List stored;
                  if (prefs == null) {
                     stored = DefaultData.reciterDefaults;
                  } else {
                     stored = (List) json.decodeFromString(BuiltinSerializersKt.ListSerializer(ReciterSetting.Companion.serializer()), prefs);
                  }

                  // A reciter becomes selected when any stored entry with its id is selected; this
                  // loop only sets the flag and never clears it.
                  for (Object item : recitersList) {
                     Reciter reciter = (Reciter) item;
                     for (ReciterSetting entry : (List<ReciterSetting>) stored) {
                        if (reciter.id == entry.id && entry.selected) {
                           reciter.selected = true;
                        }
                     }
                  }

                  contentReciters = recitersList;
                  ReciterList localContentReciters = contentReciters;
                  ReciterObserver obs = contentRecitersObserver;
                  // addIfAbsent keeps the observer from being registered twice on the list.
                  localContentReciters.listeners.addIfAbsent(obs);
               }
            }
         }
         return contentReciters;
      } catch (IOException e) {
         // Asset read failures leave as the original IOException, unchecked.
         throw sneakyThrow(e);
      }
   }

   public final LastPlayed getLastPlayed() {
      LastPlayed localLastPlayed;
      synchronized (lastPlayedLock) {
         // Unlike the other getters, this one always takes the lock. With nothing stored, a record
         // of all -1 values stands for no last played track.
         if (lastPlayed == null) {
            String playedData = preferences.getString("lastplayed", null);
            if (playedData == null) {
               lastPlayed = new LastPlayed(-1, -1, -1, -1, -1);
            } else {
               lastPlayed = (LastPlayed) json.decodeFromString(LastPlayed.Companion.serializer(), playedData);
            }
         }
         localLastPlayed = lastPlayed;
      }
      return localLastPlayed;
   }

   public final ObservableReadOnlyList getPlaylists() {
      if (playlists == null) {
         synchronized (playlistsLock) {
            if (playlists == null) {
               String playlistJson = preferences.getString("playlists", null);
               List playlistDataList;
               if (playlistJson == null) {
                  // Copies the defaults into a mutable list, so inserting the All playlist below
                  // does not change the shared defaults.
                  playlistDataList = CollectionsKt.toMutableList((Collection) DefaultData.playlistDefaults);
               } else {
                  KSerializer serializer = PlaylistData.Companion.serializer();
                  playlistDataList = (List) json.decodeFromString(BuiltinSerializersKt.ListSerializer(serializer), playlistJson);
               }

               ArrayList allTrackRefs = new ArrayList<>();
               // The All playlist holds track ids 1 through 114, which is 114 entries, each with
               // progress 0 and the current time as its added time.
               for (int i = 1; i < 115; i++) {
                  allTrackRefs.add(new TrackReference(i, 0, System.currentTimeMillis()));
               }
               Object companion = PlaylistData.Companion;
               List defaults = DefaultData.reciterDefaults;
               // Inserted at index 0 with id 1, ahead of every stored playlist.
               playlistDataList.add(0, new PlaylistData(1, "All", 0L, allTrackRefs, 0L, 0));

               ObservableReadOnlyList newPlaylistList = new ObservableReadOnlyList();
               // These entries get no observer; getPlaylistsWithTracks adds observers when it
               // rebuilds them.
               for (PlaylistData pd : (List<PlaylistData>) playlistDataList) {
                  ArrayList tracks = new ArrayList<>();
                  for (TrackReference ref : (List<TrackReference>) pd.tracks) {
                     TrackItem ti = new TrackItem(ref.id, ref.progress);
                     ti.addedAt = ref.addedAt;
                     tracks.add(ti);
                  }
                  newPlaylistList.appendItem(new PlaylistEntry(pd.id, pd.name, pd.createdAt, pd.updatedAt, pd.type, tracks));
               }

               playlists = newPlaylistList;
            }
         }
         return playlists;
      }
      return playlists;
   }

   public final ObservableReadOnlyList getPlaylistsWithTracks() {
      if (!playlistsLoaded) {
         ObservableReadOnlyList localPlaylists;
         synchronized (playlistsLock) {
            if (!playlistsLoaded) {
               ObservableReadOnlyList newPlaylistList = new ObservableReadOnlyList();
               ObservableReadOnlyList oldPlaylists = getPlaylists();
               TrackInfoList orderedTrackInfo = QuranViewModel.holder.getInstance(app).getTrackInfos();

               for (PlaylistEntry oldPlaylist : (Iterable<PlaylistEntry>) oldPlaylists) {
                  // Keeps playlistIdCounter at the largest id seen.
                  if (playlistIdCounter < oldPlaylist.id) {
                     playlistIdCounter = oldPlaylist.id;
                  }

                  ArrayList tracks = new ArrayList<>();
                  PlaylistEntry newPlaylistData = new PlaylistEntry(oldPlaylist.id, oldPlaylist.name, oldPlaylist.createdAt, oldPlaylist.updatedAt, oldPlaylist.type, tracks);

                  // Tracks follow the order of the track info list, not the stored order. Each
                  // info takes the first stored track with the same id, and stored tracks with no
                  // matching info are dropped.
                  for (TrackInfo info : (Iterable<TrackInfo>) orderedTrackInfo) {
                     for (TrackItem oldTrack : (ArrayList<TrackItem>) oldPlaylist.items) {
                        // lastAddedAt becomes the latest added time among the tracks scanned; if
                        // there are no track infos it keeps its initial value.
                        if (newPlaylistData.lastAddedAt < oldTrack.addedAt) {
                           newPlaylistData.lastAddedAt = oldTrack.addedAt;
                        }

                        if (oldTrack.id == info.id) {
                           TrackItem newTrack = new TrackItem(oldTrack.id, oldTrack.progress);
                           // Marks the track as current when it matches both the playlist id and
                           // the track id of the last played record.
                           if (getLastPlayed().playlistId == oldPlaylist.id && getLastPlayed().trackId == oldTrack.id) {
                              newTrack.current = true;
                           }

                           newTrack.info = info;
                           newTrack.addedAt = oldTrack.addedAt;
                           tracks.add(newTrack);
                           break;
                        }
                     }
                  }

                  newPlaylistData.refresh();
                  List defaults = DefaultData.reciterDefaults;
                  // Playlist id 2 is renamed to the localized favorites name whenever its stored
                  // name differs.
                  if (newPlaylistData.id == 2 && !newPlaylistData.name.equals(app.getResources().getString(R.string.default_playlist_favorites))) {
                     String newFavName = app.getResources().getString(R.string.default_playlist_favorites);
                     newPlaylistData.setName(newFavName);
                  }

                  newPlaylistData.addObserver(trackObserver);
                  newPlaylistList.appendItem(newPlaylistData);
               }

               ComparatorFactory comparator = new ComparatorFactory((byte)14);
               // The list is sorted under its own lock before being published.
               synchronized (newPlaylistList.lock) {
                  CollectionsKt.sortWith(newPlaylistList.items, comparator);
               }

               ListUpdater playlistObserver = playlistsObserver;
               newPlaylistList.listeners.addIfAbsent(playlistObserver);
               playlists = newPlaylistList;
               playlistsLoaded = true;
            }

            localPlaylists = playlists;
         }
         return localPlaylists;
      }
      return playlists;
   }

   public final CompletionHandle fetchReciters() {
      CompletionHandle handle = new CompletionHandle();

      // When the reciters are not loaded yet, the handle is returned at once and a
      // PlayerStateLoader is launched on a scope built on the IO dispatcher. Otherwise the handle
      // gets the loaded list immediately.
      if (reciters == null) {
         CommonUtils.launch(ApiClientHolder.createScope(IoDispatcher.instance), null, new PlayerStateLoader(handle, this, null, (byte)4), 3);
         return handle;
      }

      handle.setValue(reciters);
      return handle;
   }

   public final ReciterList getReciters() {
      try {
         // Loads the same way as loadContentReciters, but with a different comparator and with
         // selections stored under the reciters key.
         if (reciters == null) {
            synchronized (recitersLock) {
               if (reciters == null) {
                  String fileContent;
                  try (InputStreamReader reader = new InputStreamReader(app.getAssets().open("reciters.json"))) {
                     fileContent = TextStreamsKt.readText(new BufferedReader(reader));
                  }
                  ReciterList recitersList = new ReciterList();
                  recitersList.addAll((Collection) json.decodeFromString(BuiltinSerializersKt.ListSerializer(Reciter.Companion.serializer()), fileContent));
                  if (recitersList.size() > 1) {
                     ComparatorFactory comparator = new ComparatorFactory((byte)15);
                     CollectionsKt.sortWith(recitersList, comparator);
                  }

                  String prefs = preferences.getString("reciters", null);
                  List recitersJson;
                  if (prefs == null) {
                     recitersJson = DefaultData.reciterDefaults;
                  } else {
                     recitersJson = (List) json.decodeFromString(BuiltinSerializersKt.ListSerializer(ReciterSetting.Companion.serializer()), prefs);
                  }

                  for (Object item : recitersList) {
                     Reciter reciter = (Reciter) item;
                     for (ReciterSetting setting : (List<ReciterSetting>) recitersJson) {
                        if (reciter.id == setting.id && setting.selected) {
                           reciter.selected = true;
                        }
                     }
                  }

                  reciters = recitersList;
                  ReciterList localReciters = reciters;
                  ReciterObserver obs = recitersObserver;
                  localReciters.listeners.addIfAbsent(obs);
               }
            }
         }
         return reciters;
      } catch (IOException e) {
         throw sneakyThrow(e);
      }
   }

   public final RepeatSettings getRepeatState() {
      if (repeatState == null) {
         synchronized (repeatLock) {
            if (repeatState == null) {
               // Missing keys default to repeat 2, repeatsurah 1 and repeatverse 1.
               repeatState = new RepeatSettings(
                  new AtomicInteger(preferences.getInt("repeat", 2)),
                  new AtomicInteger(preferences.getInt("repeatsurah", 1)),
                  new AtomicInteger(preferences.getInt("repeatverse", 1))
               );

               RepeatSettings localRepeat = repeatState;
               RepeatObserver observer = repeatObserver;
               localRepeat.listeners.addIfAbsent(observer);
            }
         }
      }
      return repeatState;
   }

   public final void saveLastPlayed(LastPlayed lastPlayed) {
      // Cancels any save still pending, so when calls come less than 300 ms apart only the last
      // one runs.
      mainHandler.removeCallbacksAndMessages(null);
      // Does nothing beyond that cancel when the last played record has never been loaded.
      if (this.lastPlayed == null) {
         return;
      }

      synchronized (lastPlayedLock) {
         // A null argument clears the current playlist and track and stores the all -1 record.
         if (lastPlayed == null) {
            currentPlaylist = null;
            currentTrack = null;
            lastPlayed = new LastPlayed(-1, -1, -1, -1, -1);
         }

         this.lastPlayed = lastPlayed;
      }

      LastPlayed lp = getLastPlayed();
      int playlistId = lp.playlistId;
      int reciterId = lp.reciterId;
      int trackId = lp.trackId;
      int trackListId = lp.trackListId;
      int timeMillis = lp.timeMillis;
      // Posts a copy, so the delayed task sees the values as they were at this call.
      LastPlayed clone = new LastPlayed(playlistId, reciterId, trackId, trackListId, timeMillis);
      mainHandler.postDelayed(new PlaybackSaveTask(this, clone, (byte)13), 300L);
   }

   public final void scheduleNotify() {
      // Each call restarts the 300 ms wait, so only the last of a burst of calls posts its notify
      // task.
      delayHandler.removeCallbacksAndMessages(null);
      delayHandler.postDelayed(new DelayedNotifyTask(this, (byte)0), 300L);
   }

   public final void setValue(String newBaseUrl) {
      String defaultUrl = app.getData(3, 4);
      String currentUrl = preferences.getString("baseurl", defaultUrl);
      // Writes only when the value changes. A null argument never equals the stored string, so it
      // stores the default from app.getData(3, 4).
      if ((!currentUrl.equals(newBaseUrl))) {
         SharedPreferences.Editor editor = preferences.edit();
         editor.putString("baseurl", newBaseUrl == null ? app.getData(3, 4) : newBaseUrl);
         editor.apply();
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
