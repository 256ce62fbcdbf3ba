/*
 * Packs many unrelated one-argument callbacks into one class. The byte kind given at construction
 * picks a branch of invoke, and that branch casts target and arg to the types it expects and works
 * on them. A kind must therefore be paired with a matching target type, or invoke throws
 * ClassCastException. Most branches return Unit.INSTANCE; kinds 1, 13, 18 and 20 return a computed
 * value instead. Any kind outside 0 to 21 runs the default branch.
 */
package unnamed;

import android.app.Application;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.taldario.arabicbanglaquran.audio.AudioActivity;
import com.taldario.arabicbanglaquran.content.ContentActivity;
import com.taldario.arabicbanglaquran.download.audio.service.AudioDownloader;
import com.taldario.arabicbanglaquran.main.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import io.ktor.client.plugins.DefaultRequest;
import kotlin.Unit;

/**
 * Implementations of {@link DialogCallbacks}; {@code kind} selects which one runs.
 */
public final class ByteSwitchFunction implements DialogCallbacks {
    /**
     * Chooses the branch in invoke. Any value other than 0 to 21 falls through to the default
     * branch.
     */
    public final byte kind;
    public final Object target;

    /**
     * extra is accepted but not stored, so this constructor behaves like the two-argument one.
     */
    public ByteSwitchFunction(Object target, Object extra, byte kind) {
        this.kind = kind;
        this.target = target;
    }
    public ByteSwitchFunction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        final byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ChannelImpl channel = (ChannelImpl) target;
                Throwable it = (Throwable) arg;
                // Closes the channel only on a real failure and only if no close cause is recorded
                // yet, so a later error does not replace the first cause.
                if (it != null && channel._closedCause == null) {
                    channel.close(it);
                }
                return Unit.INSTANCE;
            case 1:
                CollectionBase collection = (CollectionBase) target;
                // Prints "(this Collection)" for an element that is the collection itself;
                // converting it with String.valueOf would recurse back into the collection's own
                // string form.
                return arg == collection ? "(this Collection)" : String.valueOf(arg);
            case 2:
                AudioDownloader downloader = (AudioDownloader) target;
                DefaultRequest.DefaultRequestBuilder it2 = (DefaultRequest.DefaultRequestBuilder) arg;
                final AtomicBoolean atomicBoolean = AudioDownloader.running;
                {
                    Application application = downloader.getApplication();
                    PlayerStateManager instance = PlayerStateManager.Companion.getInstance(application);
                    String defaultValue = instance.app.getData(3, 4);
                    // The base URL comes from the "baseurl" preference, and a value read from the
                    // app is the default when that preference is absent.
                    String baseUrl = instance.preferences.getString("baseurl", defaultValue);
                    // Throws NullPointerException if the preference lookup gave null, before the
                    // URL is set on the request builder.
                    baseUrl.getClass();
                    it2.url(baseUrl);
                }
                return Unit.INSTANCE;
            case 3:
                AudioActivity host = (AudioActivity) target;
                OnBackPressedCallback callback = (OnBackPressedCallback) arg;
                callback.getClass();

                boolean handled = false;
                // There is no break, so every fragment is asked to handle the press even after one
                // has already handled it.
                for (TrackListFragment fragment : (CopyOnWriteArrayList<TrackListFragment>) host.listeners) {
                    if (fragment.handleBackPress()) {
                        handled = true;
                    }
                }

                if (!handled) {
                    // The callback is disabled while the press is forwarded, so the dispatcher
                    // does not route it back here and loop. It is re-enabled afterward so the next
                    // press reaches this callback again.
                    callback.setEnabled(false);
                    host.getOnBackPressedDispatcher().onBackPressed();
                    callback.setEnabled(true);
                }

                return Unit.INSTANCE;
            case 4:
                BookmarkCollectionsFragment context = (BookmarkCollectionsFragment) target;
                String it3 = (String) arg;
                it3.getClass();
                CollectionsViewModel viewModel = context.getViewModel();
                viewModel.createCollection(it3);
                return Unit.INSTANCE;
            case 5:
                ApiSession session = (ApiSession) target;
                Throwable throwable = (Throwable) arg;
                // A null argument means normal completion, which leaves the session open; only an
                // error closes it.
                if (throwable != null) {
                    session.close(throwable);
                }
                return Unit.INSTANCE;
            case 6:
                StringBuilder builder = (StringBuilder) target;
                int i = (Byte) arg;
                byte c = (byte)i;
                // Percent-encodes one byte. A space becomes "%20", a byte in either safe set is
                // appended as a character, and any other byte goes through encodeByte. For
                // example, byte 0x20 appends "%20".
                if (c == ' ') {
                    builder.append("%20");
                } else {
                    if (UrlEncoding.SAFE_BYTES.contains((Byte) arg) || UrlEncoding.EXTRA_SAFE_BYTES.contains((Byte) arg)) {
                        builder.append((char) c);
                    } else {
                        builder.append(UrlEncoding.encodeByte(c));
                    }
                }
                return Unit.INSTANCE;
            case 7:
                ContentActivity contentActivity = (ContentActivity) target;
                boolean it5 = (Boolean) arg;
                View updown = contentActivity.upDownButton;
                if (updown == null) {
                    // Runs when the view field has not been assigned yet; the throw after the call
                    // makes sure this branch never goes on to use a null view.
                    Preconditions2.fail("updown");
                    throw null;
                }
                updown.setSelected(it5);
                return Unit.INSTANCE;
            case 8:
                ClientState client = (ClientState) target;
                Throwable it6 = (Throwable) arg;

                // Decrements the shared reference count for this client. Only the release that
                // brings the count to zero or below shuts the client down: normal completion
                // closes it, and a failure cancels it.
                if (RefCounters.clientRefCount.decrementAndGet(client) <= 0) {
                    if (it6 == null) {
                        client.close();
                    } else {
                        // A CancellationException is passed on as is. Any other error, such as an
                        // IOException, becomes the cause of a new CancellationException with the
                        // message "Client scope is canceled".
                        CancellationException cause = it6 instanceof CancellationException ? (CancellationException) it6 : null;
                        if (cause == null) {
                            cause = ExceptionFactory.create("Client scope is canceled", it6);
                        }
                        ApiClientHolder.cancel(client, cause);
                    }
                }
                return Unit.INSTANCE;
            case 9:
                ApiFeature feature = (ApiFeature) target;
                ApiClient it7 = (ApiClient) arg;
                it7.getClass();

                // Gets the client's store of per-feature instances, creating it on first use.
                CoroutineScopeHolder scopeHolder = (CoroutineScopeHolder) it7.context.getOrCreate(ContextKeys.KEY, new SingleValue((byte) 11));
                Object configObj = ((LinkedHashMap) it7.registry.entries).get(feature.getKey());
                // Throws NullPointerException when no configuration was registered under this
                // feature's key.
                configObj.getClass();

                Object instance = feature.createValue((DialogCallbacks) configObj);
                feature.install(instance, it7);
                // The instance is stored under the feature key after install, so later lookups by
                // that key find the installed instance.
                scopeHolder.put(feature.getKey(), instance);

                return Unit.INSTANCE;
            case 10:
                ApiClient apiClient = (ApiClient) target;
                Throwable it8 = (Throwable) arg;
                if (it8 != null) {
                    // Only a failure moves the client's state to FAILED; normal completion leaves
                    // the state unchanged.
                    apiClient.stateFlow.setValue(ApiState.FAILED);
                }
                return Unit.INSTANCE;
            case 11:
                Disposable disposable = (Disposable) target;
                Throwable it9 = (Throwable) arg;
                // Disposes whether or not the argument is an error.
                disposable.dispose();
                return Unit.INSTANCE;
            case 12:
                MainActivity mainActivity = (MainActivity) target;
                MainActivity.currentTabId = (Integer) arg;
                mainActivity.setTabSelection(false);
                return Unit.INSTANCE;
            case 13:
                MatchGroups groups = (MatchGroups) target;
                return groups.get((Integer) arg);
            case 14:
                SharedCollectorImpl collector = (SharedCollectorImpl) target;
                Throwable it11 = (Throwable) arg;
                // Resets the collector with null, ignoring the throwable it was given.
                collector.reset(null);
                return Unit.INSTANCE;
            case 15:
                ResourceHolder resource = (ResourceHolder) target;
                Throwable error = (Throwable) arg;
                resource.close();
                return Unit.INSTANCE;
            case 16:
                PlaylistsFragment playlistsFragment = (PlaylistsFragment) target;
                String it12 = (String) arg;
                it12.getClass();

                PlayerStateManager state = PlayerStateManager.Companion.getInstance(playlistsFragment.requireActivity().getApplication());
                state.createPlaylist(it12);

                return Unit.INSTANCE;
            case 17:
                PlaylistEntry playlist = (PlaylistEntry) target;
                String it13 = (String) arg;
                it13.getClass();
                playlist.setName(it13);
                return Unit.INSTANCE;
            case 18:
                JsonElement descriptor = (JsonElement) target;
                int i2 = (Integer) arg;
                // For example, element 0 named "id" yields "id: " followed by its child
                // descriptor's description.
                String str = descriptor.getElementName(i2) + ": " + descriptor.getElementDescriptor(i2).describe();
                return str;
            case 19:
                PolymorphicSerializerHolder holder = (PolymorphicSerializerHolder) target;
                SerialDescriptorBuilder serialDescriptor = (SerialDescriptorBuilder) arg;
                serialDescriptor.getClass();
                SerialDescriptorBuilder.element(serialDescriptor, "type", BuiltinSerializers.STRING_SERIALIZER);
                // The value descriptor's name embeds the base class name; for a base class
                // com.example.Shape it is "kotlinx.serialization.Polymorphic<com.example.Shape>".
                SerialDescriptorBuilder.element(serialDescriptor, "value", ArgChecks.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + holder.baseClass.getName() + ">", PrimitiveKind.POLYMORPHIC, new JsonElement[0]));
                return Unit.INSTANCE;
            case 20:
                SingleValue singleValue = (SingleValue) target;
                // The argument is only null-checked; the result comes from singleValue.create().
                arg.getClass();
                return singleValue.create();
            case 21:
                TrackListFragment trackListFragment = (TrackListFragment) target;
                String prompt = (String) arg;
                prompt.getClass();

                PlayerStateManager state2 = PlayerStateManager.Companion.getInstance(trackListFragment.requireActivity().getApplication());
                // Creates a new playlist named by the prompt, then fills it with copies of the
                // currently selected tracks.
                PlaylistEntry playlist2 = state2.createPlaylist(prompt);

                PlaylistEntry current = (PlaylistEntry) trackListFragment.adapter.data;
                current.getClass();
                for (TrackItem item : (ArrayList<TrackItem>) current.items) {
                    if (item.selected) {
                        TrackInfo info = item.getInfo();
                        // Each copy is a new TrackItem built from the info id and the item id,
                        // sharing the same info object as the original.
                        TrackItem copy = new TrackItem(info.id, item.id);
                        copy.info = info;
                        playlist2.add(copy);
                    }
                }

                // Leaves selection mode only after copying, because the loop reads each item's
                // selected flag.
                trackListFragment.adapter.setSelectionMode(SelectionMode.NORMAL, false);
                Toast.makeText(trackListFragment.requireContext(), "Added, to " + playlist2.name, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            default:
                DescriptorTriple triple = (DescriptorTriple) target;
                SerialDescriptorBuilder classDescriptor = (SerialDescriptorBuilder) arg;
                classDescriptor.getClass();
                // The default branch adds the three elements in the order first, second, third.
                SerialDescriptorBuilder.element(classDescriptor, "first", triple.first.getDescriptor());
                SerialDescriptorBuilder.element(classDescriptor, "second", triple.second.getDescriptor());
                SerialDescriptorBuilder.element(classDescriptor, "third", triple.third.getDescriptor());
                return Unit.INSTANCE;
        }
    }
}
