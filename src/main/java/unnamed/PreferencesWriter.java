/*
 * Coroutine body that saves one slice of a player state manager's data into its SharedPreferences.
 * The kind byte chooses the slice: 0 saves content reciters, 1 saves reciters, 2 saves repeat
 * settings, and any other value saves playlists. invoke builds a fresh instance of the same kind
 * through create and runs invokeSuspend directly, so each call writes synchronously with commit
 * and returns Unit. Lists are copied into a CopyOnWriteArrayList before iteration and encoded to
 * JSON with the manager's Json instance.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

public final class PreferencesWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects which data set a run saves; create passes the same value on, so new instances keep
     * the same target.
     */
    public final byte kind;
    public final PlayerStateManager repository;

    public PreferencesWriter(PlayerStateManager manager, Continuation continuation, byte b) {
      // Arity 2 matches invoke's two arguments: a value that create ignores, and the continuation.
      super(2, continuation);
      this.kind = b;
      this.repository = manager;
      }

    @Override
    public final Object invoke(Object p1, Object p2) {
      Object value2;
      Continuation continuation;
      Unit unit = Unit.INSTANCE;
      // All branches do the same work, and kind 1 reaches the default branch.
      switch (kind) {
        case 0:
          value2 = p1;
          continuation = (Continuation) p2;
          ((PreferencesWriter) create(value2, continuation)).invokeSuspend(unit);
          return unit;
        default:
          value2 = p1;
          continuation = (Continuation) p2;
          ((PreferencesWriter) create(value2, continuation)).invokeSuspend(unit);
          return unit;
        case 2:
          value2 = p1;
          continuation = (Continuation) p2;
          ((PreferencesWriter) create(value2, continuation)).invokeSuspend(unit);
          return unit;
        case 3:
          value2 = p1;
          continuation = (Continuation) p2;
          ((PreferencesWriter) create(value2, continuation)).invokeSuspend(unit);
          return unit;
      }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
    public final Object invokeSuspend(Object object) {
      switch (kind) {
        case 0:
          ResultKt.throwOnFailure(object);
          ArrayList arrayList = new ArrayList();
          ReciterList liveReciters = this.repository.loadContentReciters();
          // Iterating a CopyOnWriteArrayList copy walks a snapshot, so changes to the live list
          // during the loop do not affect this pass.
          Iterator listIterator = new CopyOnWriteArrayList(liveReciters).iterator();
          listIterator.getClass();
          while (listIterator.hasNext()) {
            Reciter reciterItem = (Reciter) listIterator.next();
            int idx = reciterItem.id;
            boolean hasAudio = reciterItem.selected;
            // Only the id and the selected flag are kept for each reciter.
            arrayList.add(new ReciterSetting(idx, hasAudio));
          }
          Json json = this.repository.json;
          json.getClass();
          KSerializer reciterSerializer = ReciterSetting.Companion.serializer();
          String str = json.encodeToString(BuiltinSerializersKt.ListSerializer(reciterSerializer),
              arrayList);
          SharedPreferences.Editor editor = this.repository.preferences.edit();
          editor.putString("contentreciters", str);
          // commit writes synchronously, and its boolean result is ignored.
          editor.commit();
          return Unit.INSTANCE;
        case 1:
          ResultKt.throwOnFailure(object);
          ArrayList arrayList2 = new ArrayList();
          ReciterList reciters = this.repository.getReciters();
          Iterator listIterator2 = new CopyOnWriteArrayList(reciters).iterator();
          listIterator2.getClass();
          while (listIterator2.hasNext()) {
            Reciter reciter = (Reciter) listIterator2.next();
            int i2 = reciter.id;
            boolean f = reciter.selected;
            arrayList2.add(new ReciterSetting(i2, f));
          }
          Json json2 = this.repository.json;
          json2.getClass();
          KSerializer serializer2 = ReciterSetting.Companion.serializer();
          String str2 = json2.encodeToString(BuiltinSerializersKt.ListSerializer(serializer2), arrayList2);
          SharedPreferences.Editor edit2 = this.repository.preferences.edit();
          edit2.putString("reciters", str2);
          edit2.commit();
          return Unit.INSTANCE;
        case 2:
          ResultKt.throwOnFailure(object);
          SharedPreferences.Editor edit3 = this.repository.preferences.edit();
          RepeatSettings repeat = this.repository.repeatState;
          // repeatState is late-initialized; if it is null, the branch throws naming "repeat" and
          // nothing is committed.
          if (repeat != null) {
            // Three ints are read through get and stored under separate keys.
            edit3.putInt("repeat", repeat.mode.get());
            edit3.putInt("repeatsurah", repeat.surahCount.get());
            edit3.putInt("repeatverse", repeat.verseCount.get());
            edit3.commit();
            return Unit.INSTANCE;
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("repeat");
            throw null;
          }
        default:
          ResultKt.throwOnFailure(object);
          try {
            // The finally block releases the shared lock whether the save completes or throws, and
            // the lock is held across the read, encoding and commit.
            PlaylistEntry.lock.lock();
            ObservableReadOnlyList playlists = this.repository.getPlaylistsWithTracks();
            CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList(playlists);
            Iterator playlistIterator = copyOnWriteArrayList.iterator();
            playlistIterator.getClass();
            // Only the first match is removed, and the loop then stops, so later entries with the
            // same id stay. Removing during iteration works because the copy's iterator reads a
            // snapshot.
            while (true) {
              if (!playlistIterator.hasNext()) {
                break;
              }
              PlaylistEntry entry = (PlaylistEntry) playlistIterator.next();
              int type = entry.id;
              List defaults = DefaultData.playlistDefaults;
              // The first playlist with id 1 ("All") is left out of the saved list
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
              for (TrackItem track : (ArrayList<TrackItem>) playlist.items) {
                int trackId = track.id;
                long position = track.addedAt;
                long index = track.progress;
                // Progress is passed before addedAt, in the order the TrackReference constructor
                // takes them.
                arrayList4.add(new TrackReference(trackId, index, position));
              }
              // Each saved playlist keeps its id, name, creation and update times, type and track
              // references.
              PlaylistData saved = new PlaylistData(playlist.id, playlist.name, playlist.createdAt, arrayList4, playlist.updatedAt, playlist.type);
              arrayList3.add(saved);
            }
            Json json3 = this.repository.json;
            json3.getClass();
            KSerializer playlistSerializer = PlaylistData.Companion.serializer();
            String str3 = json3.encodeToString(BuiltinSerializersKt.ListSerializer(playlistSerializer), arrayList3);
            SharedPreferences.Editor edit4 = this.repository.preferences.edit();
            // The whole list is stored as one JSON string under "playlists", replacing the earlier
            // value.
            edit4.putString("playlists", str3);
            edit4.commit();
          } finally {
            PlaylistEntry.lock.unlock();
          }
          return Unit.INSTANCE;
      }
    }
}
