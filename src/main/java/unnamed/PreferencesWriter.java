package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PreferencesWriter extends d52 implements il0 {
    public final byte kind;
    public final PlayerStateManager repository;

    public PreferencesWriter(PlayerStateManager manager, fy continuation, byte b) {
      super(2, continuation);
      this.kind = b;
      this.repository = manager;
      }

    @Override
    public final Object f(Object p1, Object p2) {
      kz value2;
      fy continuation;
      rc2 unit = rc2.a;
      switch (kind) {
        case 0:
          value2 = (kz) p1;
          continuation = (fy) p2;
          ((PreferencesWriter) m(continuation, value2)).o(unit);
          return unit;
        default:
          value2 = (kz) p1;
          continuation = (fy) p2;
          ((PreferencesWriter) m(continuation, value2)).o(unit);
          return unit;
        case 2:
          value2 = (kz) p1;
          continuation = (fy) p2;
          ((PreferencesWriter) m(continuation, value2)).o(unit);
          return unit;
        case 3:
          value2 = (kz) p1;
          continuation = (fy) p2;
          ((PreferencesWriter) m(continuation, value2)).o(unit);
          return unit;
      }
    }

    @Override
    public final fy m(fy continuation, Object obj) {
      switch (kind) {
        case 0:
          return new PreferencesWriter(repository, continuation, (byte)0);
        case 1:
          return new PreferencesWriter(repository, continuation, (byte) 1);
        case 2:
          return new PreferencesWriter(repository, continuation, (byte) 2);
        default:
          return new PreferencesWriter(repository, continuation, (byte) 3);
      }
    }

    @Override
    public final Object o(Object object) {
      switch (kind) {
        case 0:
          an0.t(object);
          ArrayList arrayList = new ArrayList();
          ReciterList liveReciters = this.repository.loadContentReciters();
          Iterator listIterator = new CopyOnWriteArrayList(liveReciters).iterator();
          listIterator.getClass();
          while (listIterator.hasNext()) {
            ReciterItem reciterItem = (ReciterItem) listIterator.next();
            int idx = reciterItem.id;
            boolean hasAudio = reciterItem.enabled;
            arrayList.add(new SavedReciter(idx, hasAudio));
          }
          JsonConfig json = this.repository.json;
          json.getClass();
          ActiveTextSerializer reciterSerializer = SavedReciter.Companion.serializer();
          String str = json.encode(new ListSerializerWrapper(reciterSerializer,(byte) 0),
              arrayList);
          SharedPreferences.Editor editor = this.repository.preferences.edit();
          editor.putString("contentreciters", str);
          editor.commit();
          return rc2.a;
        case 1:
          an0.t(object);
          ArrayList arrayList2 = new ArrayList();
          ReciterList reciters = this.repository.getReciters();
          Iterator listIterator2 = new CopyOnWriteArrayList(reciters).iterator();
          listIterator2.getClass();
          while (listIterator2.hasNext()) {
            ReciterItem reciter = (ReciterItem) listIterator2.next();
            int i2 = reciter.id;
            boolean f = reciter.enabled;
            arrayList2.add(new SavedReciter(i2, f));
          }
          JsonConfig json2 = this.repository.json;
          json2.getClass();
          ActiveTextSerializer serializer2 = SavedReciter.Companion.serializer();
          String str2 = json2.encode(new ListSerializerWrapper(serializer2, (byte) 0), arrayList2);
          SharedPreferences.Editor edit2 = this.repository.preferences.edit();
          edit2.putString("reciters", str2);
          edit2.commit();
          return rc2.a;
        case 2:
          an0.t(object);
          SharedPreferences.Editor edit3 = this.repository.preferences.edit();
          RepeatState repeat = this.repository.repeatState;
          if (repeat != null) {
            edit3.putInt("repeat", repeat.mode.get());
            edit3.commit();
            return rc2.a;
          } else {
            ux0.q("repeat");
            throw null;
          }
        default:
          an0.t(object);
          try {
            PlaylistEntry.lock.lock();
            ObservableReadOnlyList playlists = this.repository.getPlaylistsWithTracks();
            CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList(playlists);
            Iterator playlistIterator = copyOnWriteArrayList.iterator();
            playlistIterator.getClass();
            while (true) {
              if (!playlistIterator.hasNext()) {
                break;
              }
              PlaylistEntry entry = (PlaylistEntry) playlistIterator.next();
              int type = entry.type;
              List defaults = Playlists.defaults;
              // The first playlist of type 1 is left out of the saved list
              if (type == 1) {
                copyOnWriteArrayList.remove(entry);
                break;
              } else {
                continue;
              }
            }
            ArrayList arrayList3 = new ArrayList();
            Iterator playlistIterator2 = copyOnWriteArrayList.iterator();
            playlistIterator2.getClass();
            while (playlistIterator2.hasNext()) {
              PlaylistEntry playlist = (PlaylistEntry) playlistIterator2.next();
              ArrayList arrayList4 = new ArrayList();
              for (TrackItem track : (ArrayList<TrackItem>) playlist.tracks) {
                int trackId = track.id;
                long position = track.position;
                int index = track.index;
                arrayList4.add(new SavedTrack(trackId, index, position));
              }
              SavedPlaylist saved = new SavedPlaylist(playlist.type, playlist.title, playlist.id, arrayList4, playlist.createdAt, playlist.updatedAt);
              arrayList3.add(saved);
            }
            JsonConfig json3 = this.repository.json;
            json3.getClass();
            ActiveTextSerializer playlistSerializer = SavedPlaylist.Companion.serializer();
            String str3 = json3.encode(new ListSerializerWrapper(playlistSerializer, (byte) 0), arrayList3);
            SharedPreferences.Editor edit4 = this.repository.preferences.edit();
            edit4.putString("playlists", str3);
            edit4.commit();
          } finally {
            PlaylistEntry.lock.unlock();
          }
          return rc2.a;
      }
    }
}
