/*
 * Runs one of four small jobs picked by the type byte, on a target whose class depends on that
 * byte. Type 0 writes the collections state into preferences as JSON, 1 syncs a content screen
 * after its first visible item changes, 2 opens the bundled database asset, and any other value
 * notifies preference listeners of a text change. f first calls m to build a fresh task with the
 * same target and type, bound to the given continuation. It then runs o on that task with Unit,
 * and o does the actual work.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.ProgressBar;

import com.taldario.arabicbanglaquran.content.ContentActivity;
import com.taldario.arabicbanglaquran.content.service.ContentPlayer;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

public final class ContentSuspendTask extends d52 implements il0 {

   /**
    * Selects the branch in f, m and o; any value other than 0, 1 or 2 takes the default branch,
    * which expects a PrefsRepository target.
    */
   public final byte type;
   public final Object target;

   public ContentSuspendTask(Object target, Continuation continuation, byte type) {
      super(2, continuation);
      this.type = type;
      this.target = target;
   }

   @Override
   public final Object f(Object scope, Object complete) {
      byte type = this.type;
      Unit unit = Unit.INSTANCE;
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      Continuation continuation = (Continuation) complete;
      // Only case 2 returns what o produced (the opened stream); the other cases run o for its
      // effects and return Unit.
      switch (type) {
         case 0:
            ContentSuspendTask cont0 = (ContentSuspendTask) m(continuation, coroutineScope);
            cont0.o(unit);
            return unit;
         case 1:
            ContentSuspendTask cont1 = (ContentSuspendTask) m(continuation, coroutineScope);
            cont1.o(unit);
            return unit;
         case 2:
            return ((ContentSuspendTask) m(continuation, coroutineScope)).o(unit);
         default:
            ContentSuspendTask cont3 = (ContentSuspendTask) m(continuation, coroutineScope);
            cont3.o(unit);
            return unit;
      }
   }

   @Override
   public final Continuation m(Continuation completion, Object value) {
      Object target = this.target;
      // The cast throws ClassCastException if target does not match the type byte.
      switch (type) {
         case 0:
            return new ContentSuspendTask((CollectionsViewModel) target, completion, (byte) 0);
         case 1:
            return new ContentSuspendTask((ContentActivity) target, completion, (byte) 1);
         case 2:
            return new ContentSuspendTask((Application) target, completion, (byte) 2);
         default:
            return new ContentSuspendTask((PrefsRepository) target, completion, (byte) 3);
      }
   }

   @Override
   public final Object o(Object result) {
      try {
         switch (type) {
            case 0:
               // Rethrows a failed incoming result before any work starts; every branch does this
               // first.
               ResultKt.throwOnFailure(result);
               CollectionsViewModel store0 = (CollectionsViewModel) target;
               Json json0 = store0.json;
               CollectionState state = store0.currentState();
               // The full current state is written as one JSON string under the collections key,
               // and apply commits it without blocking.
               String encoded = json0.encodeToString(CollectionState.Companion.serializer(), state);
               SharedPreferences prefs = store0.preferences;
               SharedPreferences.Editor editor = prefs.edit();
               editor.putString("collections", encoded);
               editor.apply();
               return Unit.INSTANCE;
            case 1:
               ResultKt.throwOnFailure(result);
               ContentActivity activity = (ContentActivity) target;
               int index = ContentActivity.INITIAL_VALUE;
               int firstIndex = activity.getFirstVisiblePosition();
               // Skips all of the work when the first visible position equals the one from the
               // previous run, so repeated calls at the same scroll offset do nothing.
               if (activity.lastPlayedIndex != firstIndex) {
                  activity.lastPlayedIndex = firstIndex;
                  int contentType0 = activity.contentType;
                  if (contentType0 == 1 || contentType0 == 2) {
                     MultiTypeAdapter repositoryHolder = PrefsRepository.dispatcherHolder;
                     Application application = activity.getApplication();
                     // The position is saved one-based and only for content types 1 and 2: a first
                     // visible index of 4 is stored as 5.
                     repositoryHolder.getInstance(application).savePosition(activity.contentType, activity.contentId, activity.getFirstVisiblePosition() + 1);
                  }

                  InstanceHolder managerHolder = PlayerStateManager.instanceHolder;
                  Application application1 = activity.getApplication();
                  if (managerHolder.getInstance(application1).shouldRefresh.get()) {
                     ContentPlayer controller = ContentPlayer.instance;
                     // Slider and label follow the scroll only when shouldRefresh is set and
                     // playback is either stopped or not active for this content type.
                     if (SessionLookup.getState() == PlaybackState2.STOP || !SessionLookup.isActiveFor(activity.contentType)) {
                        ContentAdapter adapter1 = activity.contentAdapter;
                        int size = adapter1.getItemCount();
                        ProgressBar slider = activity.slider;
                        // An empty adapter resets the slider to 0 and clears the label; otherwise
                        // firstIndex must be a valid index into the adapter's items.
                        if (size != 0) {
                           slider.setProgress(firstIndex);
                           ContentAdapter adapter2 = activity.contentAdapter;
                           List currentList = adapter2.items;
                           Object item = currentList.get(firstIndex);
                           activity.updateCurrentLabel((Track) item);
                        } else {
                           slider.setProgress(0);
                           activity.updateCurrentLabel(null);
                        }
                     }
                  }

                  activity.refreshRecyclerView();
               }
               return Unit.INSTANCE;
            case 2:
               ResultKt.throwOnFailure(result);
               // The opened stream goes back to the caller, which then owns closing it.
               return ((Application) target).getAssets().open("quran.db");
            default:
               ResultKt.throwOnFailure(result);
               ((PrefsRepository) target).notifyListeners(PrefEvent.TEXT);
               return Unit.INSTANCE;
         }
      } catch (Throwable thrown) {
         // Lets checked exceptions, such as an IOException from opening the asset, leave o without
         // being declared.
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
