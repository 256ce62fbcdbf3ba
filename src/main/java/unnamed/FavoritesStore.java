/*
 * Lazily loads favourites in one of two forms, chosen by the constructor's mode byte. Mode 1 sets
 * up a JSON parser and a shared preference holder, and getFavoriteList parses the stored
 * "favorite" entry into a List. Any other mode keeps the Application, and getFavoriteItem builds a
 * PlaylistEntry from the player's playlists. Both getters fill the volatile cache field with
 * double-checked locking, each under its own lock, so the getter must match the mode or the cast
 * of cache throws ClassCastException.
 */
package unnamed;

import android.app.Application;

import java.util.Iterator;
import java.util.List;

public final class FavoritesStore {
  public static final StoreProvider provider = new StoreProvider((byte) 0);
  public static final StoreProvider converter = provider;
  public static final MultiTypeAdapter codec = new MultiTypeAdapter((byte) 5);
  public static volatile FavoritesStore cachedInstance;
  public static volatile FavoritesStore instance;
  public final Object context;
  public volatile Object cache; // holds a PlaylistEntry or a List, depending on the constructor mode
  public final Object favoritesLock;
  public final Object listLock;
  public final Object preferences;

  /**
   * Mode 1 puts a parser in context and a TaggedHolder in preferences; other modes put the
   * Application in context and an ItemBinding tied to this store in preferences.
   */
  public FavoritesStore(Application context, byte mode) {
    switch (mode) {
      case 1:
        this.favoritesLock = new Object();
        this.listLock = new Object();
        this.context = JsonFactory.create(new RetryPolicy((byte) 2));
        TaggedHolder wrapper = TaggedHolder.sDefault.getSharedInstance(context);
        this.preferences = wrapper;
        return;
      default:
        this.context = context;
        this.favoritesLock = new Object();
        this.preferences = new ItemBinding(this, (byte) 1);
        this.listLock = new Object();
        return;
    }
  }

  public final PlaylistEntry getFavoriteItem() {
    if ((PlaylistEntry) this.cache == null) {
      PlaylistEntry track;
      synchronized (this.listLock) {
        // Checked again under the lock, so two threads that both pass the outer check scan the
        // playlists only once.
        if ((PlaylistEntry) this.cache == null) {
          Application app = (Application) this.context;
          for (Iterator iterator = PlayerStateManager.instanceHolder.getInstance(app).getPlaylistsWithTracks().iterator(); iterator.hasNext(); ) {
            PlaylistEntry current = (PlaylistEntry) iterator.next();
            int kind = current.id;
            // Only a playlist whose id is 2 is taken; the first one found wins and the scan stops.
            if (kind != 2) {
              continue;
            }
            ItemBinding obs = (ItemBinding) this.preferences;
            current.addObserver(obs);
            // The surahs already in the playlist start as favourites; the binding follows changes.
            for (Object item : current.items) {
              TrackInfo info = ((TrackItem) item).getInfo();
              synchronized (info.lock) {
                info.favorite = true;
              }
            }
            this.cache = current;
            break;
          }
        }
        track = (PlaylistEntry) this.cache;
        // If no such playlist exists, cache stays null, this call fails, and every later call
        // scans again.
        if (track == null) {
          Checks.throwUninitialized("favorites");
          throw null;
        }
      }
      return track;
    }
    PlaylistEntry track = (PlaylistEntry) this.cache;
    if (track == null) {
      Checks.throwUninitialized("favorites");
      throw null;
    }
    return track;
  }

  public final PlaylistEntry getTrackList() {
    return getFavoriteItem();
  }

  /**
   * Works only in mode 1, where context holds the parser and preferences holds the TaggedHolder.
   */
  public final List getFavoriteList() {
    if ((List) this.cache == null) {
      synchronized (this.favoritesLock) {
        if ((List) this.cache == null) {
          ParserWrapper wrapper = (ParserWrapper) this.context;
          // A missing key falls back to the JSON text "[]", an empty array.
          String json = ((TaggedHolder) this.preferences).getString2("favorite", "[]");
          this.cache = (List) wrapper.parse(new ListSerializerWrapper(ZeroItem.Companion.serializer(), (byte) 0), json);
        }
      }
      List favorites = (List) this.cache;
      if (favorites == null) {
        Checks.throwUninitialized("FAVOURITES");
        throw null;
      }
      return favorites;
    }
    List favorites = (List) this.cache;
    if (favorites == null) {
      Checks.throwUninitialized("FAVOURITES");
      throw null;
    }
    return favorites;
  }
}
