/*
 * A general holder with three untyped slots whose meaning depends on a kind tag. Each constructor
 * sets the tag and decides what primary, secondary and tertiary hold, and each instance method
 * casts those slots to the types its kind needs. One class thus serves as a persisted topic queue,
 * a consent-service singleton, Curve25519 field-element triples, a transport-stream sample writer,
 * a keyed entry pool, a key builder and several callbacks. A slot cast to the wrong type throws
 * ClassCastException, so callers must pair each method with the constructor that filled its slots.
 * Some methods need a call order: start before sendTimestamps, and setBackendName before build.
 * The synchronized methods guard shared state such as the pool map and the telemetry throttle.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.security.spec.ECPoint;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Each interface method here only works on an instance whose slots were filled with the types it
 * casts to. For example, onEngineLoaded needs the kind 13 layout and start needs the kind 11
 * layout.
 */
public final class TaggedHolder2 implements ResourceTranscoder, WebViewErrorListener, UploadResultCallback, SuccessCallback, StreamReader {
    public static final ServiceRouter defaultCodec = new ServiceRouter((byte) 21);
    /**
     * Picks the slot layout. Constructors set it first, and clone and toString branch on it,
     * treating kinds 10 and 7 specially.
     */
    public byte kind;
    public static volatile TaggedHolder2 volatileInstance;
    /**
     * Lazily created singleton, guarded by the class lock in getOrCreateInstance.
     */
    public static TaggedHolder2 sharedInstance;
    public static TaggedHolder2 instanceA;
    public static TaggedHolder2 instanceB;
    /**
     * The meaning of the three slots depends on kind. For kind 20 they are three ten-limb field
     * elements; for kind 8 they are the preferences, the queue and the executor.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Pre-fills the slots only for kinds 21, 5, 10, 20 and 12. Any other tag leaves all three null
     * for the caller or a delegating constructor to fill.
     */
    public TaggedHolder2(byte t) {
        kind = t;
        switch (t) {
            case 21 -> {
                primary = null;
                secondary = null;
                tertiary = null;
            }
            case 5 -> {
                primary = new IntArrayBuffer(6);
            }
            case 10 -> {
                primary = new TimedEntry("", 0L, null);
                secondary = new TimedEntry("", 0L, null);
                tertiary = new ArrayList<TimedEntry>();
            }
            case 20 -> {
                // Ten long limbs per element, the limb count the Curve25519Math calls in addPoints
                // and computeKeyBytes work on.
                primary = new long[10];
                secondary = new long[10];
                tertiary = new long[10];
            }
            case 12 -> {
                primary = new ArrayList<String>();
                secondary = new ArrayList<Double>();
                tertiary = new ArrayList<Double>();
            }
        }
    }

    /**
     * Copies the three limb arrays with Arrays.copyOf, so later arithmetic on the copy leaves the
     * source untouched. The source must hold long arrays or the casts fail.
     */
    public TaggedHolder2(TaggedHolder2 ky) {
        kind = 20;
        primary = Arrays.copyOf((long[]) ky.primary, 10);
        secondary = Arrays.copyOf((long[]) ky.secondary, 10);
        tertiary = Arrays.copyOf((long[]) ky.tertiary, 10);
    }

    /**
     * Rebuilds the topic queue persisted in preferences. Clearing and refilling happen while
     * holding the deque's monitor, so code synchronizing on the same deque never sees a
     * half-loaded queue.
     */
    public static TaggedHolder2 loadTopicQueue(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledExecutor) {
        TaggedHolder2 result = new TaggedHolder2(sharedPreferences, scheduledExecutor);
        synchronized ((ArrayDeque<String>) result.secondary) {
            ((ArrayDeque<String>) result.secondary).clear();
            String savedQueue = ((SharedPreferences) result.primary).getString("topic_operation_queue", "");
            // A missing value and a value without any comma both leave the queue empty, so a
            // stored entry must carry a separator to be reloaded.
            if (TextUtils.isEmpty(savedQueue) || !savedQueue.contains(",")) {
                return result;
            }
            // Limit -1 keeps trailing empty pieces, which the loop then skips. For "a,b," the
            // split gives a, b and an empty string, and the queue ends as a then b.
            String[] queueValues = savedQueue.split(",", -1);
            if (queueValues.length == 0) {
                Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
            }
            for (String s : queueValues) {
                if (!TextUtils.isEmpty(s)) {
                    ((ArrayDeque<String>) result.secondary).add(s);
                }
            }
        }
        return result;
    }

    /**
     * Writes products into taggedHolder2's three limb arrays: primary = first.primary times
     * second, secondary = first.secondary times first.tertiary, tertiary = first.tertiary times
     * second. Here first is pair.first and second is the array in pair.second. The target must
     * already own its arrays, as the kind 20 constructor provides.
     */
    public static void addPoints(TaggedHolder2 taggedHolder2, TaggedPair pair) {
        TaggedHolder2 taggedHolder22 = (TaggedHolder2) pair.first;
        Curve25519Math.multiply((long[]) taggedHolder2.primary, (long[]) taggedHolder22.primary, (long[]) pair.second);
        Curve25519Math.multiply((long[]) taggedHolder2.secondary, (long[]) taggedHolder22.secondary, (long[]) taggedHolder22.tertiary);
        Curve25519Math.multiply((long[]) taggedHolder2.tertiary, (long[]) taggedHolder22.tertiary, (long[]) pair.second);
    }

    /**
     * Synchronized on the class so concurrent first calls build one instance. Later calls return
     * it at once without touching the context.
     */
    public static synchronized TaggedHolder2 getOrCreateInstance(Context context) {
        if (sharedInstance != null) {
            return sharedInstance;
        }
        // Uses the application context so the singleton does not hold on to a shorter-lived
        // context.
        Context applicationContext = context.getApplicationContext();
        ConfigKeys.initialize(applicationContext);
        AdServices services = AdServices.INSTANCE;
        AdSettings settings = services.settingsSource.getSettings();
        settings.initialize(applicationContext);
        sharedInstance = new TaggedHolder2(applicationContext, settings, services.consentConfig);

        // Registers the consent listener on its preferences, then calls it directly with chosen
        // keys so the values already stored are applied without waiting for a change.
        ConsentPreferenceListener instance = (ConsentPreferenceListener) ((CachingProvider) sharedInstance.primary).get();
        SharedPreferences preferences = instance.preferences;
        preferences.registerOnSharedPreferenceChangeListener(instance);
        instance.onSharedPreferenceChanged(preferences, "gad_has_consent_for_cookies");

        ConfigKey configKey = ConfigKeys.READ_TC_STRING;
        ConfigProvider configProvider = ConfigProvider.INSTANCE;
        // A config flag picks which consent key primes the listener: the TC string when set, the
        // purpose consents otherwise.
        if ((Boolean) configProvider.values.get(configKey)) {
            instance.onSharedPreferenceChanged(preferences, "IABTCF_TCString");
        }
        else {
            instance.onSharedPreferenceChanged(preferences, "IABTCF_PurposeConsents");
        }
        ConsentKeyRegistry instance2 = (ConsentKeyRegistry) ((CachingProvider) sharedInstance.tertiary).get();
        // When enabled, every key in the parsed consent key map is registered. One listener
        // holding the map is then added under the registry's own lock.
        if ((Boolean) configProvider.values.get(ConfigKeys.REGISTER_CONSENT_KEYS)) {
            HashMap keyMap = MapParser.parse((String) configProvider.values.get(ConfigKeys.CONSENT_KEY_MAP));
            for (String it : (Set<String>) keyMap.keySet()) {
                instance2.register(it);
            }
            ConsentKeyListener listener = new ConsentKeyListener(instance2, keyMap);
            synchronized (instance2) {
                instance2.listeners.add(listener);
            }
        }
        return sharedInstance;
    }

    public TaggedHolder2(Context context, AdResponse adResponse, WebViewConfig webViewConfig, WebViewFactory webViewFactory) {
        this((byte) 16);
        secondary = context;
        tertiary = adResponse;
        primary = webViewConfig;
    }

    /**
     * Kind 0 wiring for the consent singleton: each slot holds a provider wrapping a factory, and
     * getOrCreateInstance later calls get on primary and tertiary. The consent service provider is
     * also handed to the handler factory that the key registry factory receives.
     */
    public TaggedHolder2(Context context, AdSettings argumentsList, ConsentConfig coroutineContextProvider) {
        this.kind = 0;
        InstanceProvider contextHandle = InstanceProvider.of(context);
        InstanceProvider providerHandle = InstanceProvider.of(argumentsList);
        primary = CachingProvider.of(new PreferenceListenerFactory(contextHandle, providerHandle, (byte) 0));
        InstanceProvider coroutineProviderHandle = InstanceProvider.of(DispatcherSource.DEFAULT);
        InstanceProvider coroutineProviderHandle2 = InstanceProvider.of(coroutineContextProvider);
        CachingProvider consentService = CachingProvider.of(new ConsentServiceFactory(coroutineProviderHandle, providerHandle, coroutineProviderHandle2, (byte) 0));
        secondary = consentService;
        ConsentHandlerFactory handlerFactory = new ConsentHandlerFactory(coroutineProviderHandle, consentService, (byte) 0);
        tertiary = CachingProvider.of(new KeyRegistryFactory(contextHandle, handlerFactory, (byte) 0));
    }

    /**
     * Stores the tag and the three slots exactly as given, without the pre-filling done by the
     * tag-only constructor.
     */
    public TaggedHolder2(Object first, Object second, Object third, byte b) {
        kind = b;
        primary = first;
        secondary = second;
        tertiary = third;
    }

    public TaggedHolder2(AdLoader adLoader, String adUnitId) {
        this((byte) 17);
        primary = adLoader;
        secondary = adUnitId;
    }

    public TaggedHolder2(QueryQueue wQueueProvider, QueryRequest vQueryInfo, String mediationAdapterClassName) {
        this((byte) 14);
        primary = wQueueProvider;
        secondary = vQueryInfo;
        // A null adapter class name falls back to the AdMob adapter class name.
        tertiary = mediationAdapterClassName == null ? "com.google.ads.mediation.admob.AdMobAdapter" : mediationAdapterClassName;
    }

    public TaggedHolder2(JsEngineManager engineManager, JsEngine engine, LoadEvent loadEvent) {
        this((byte) 13);
        primary = engine;
        secondary = loadEvent;
        tertiary = engineManager;
    }

    /**
     * Kind 18 pool collection. Primary is a concurrent map from key to pool, created with an
     * initial capacity of maxEntries; secondary is the config; tertiary holds the counters that
     * addToPool updates and logPoolState prints.
     */
    public TaggedHolder2(PoolConfig poolOptions) {
        this((byte) 18);
        primary = new ConcurrentHashMap<PoolKey, EntryPool>(poolOptions.maxEntries);
        secondary = poolOptions;
        tertiary = new PoolCounters();
    }

    /**
     * Kind 8 topic queue: preferences in primary, an empty deque in secondary, executor in
     * tertiary. loadTopicQueue fills the deque.
     */
    public TaggedHolder2(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledExecutor) {
        this((byte) 8);
        secondary = new ArrayDeque<String>();
        primary = sharedPreferences;
        tertiary = scheduledExecutor;
    }

    public TaggedHolder2(Context context, LocationManager locationManager) {
        this((byte) 9);
        tertiary = new LocationCache();
        primary = context;
        secondary = locationManager;
    }

    /**
     * Kind 19 telemetry throttle. Tertiary starts at -1, which throttleReport reads as nothing
     * sent yet.
     */
    public TaggedHolder2(Context context, MeasurementRuntime analyticsService) {
        this((byte) 19);
        tertiary = new AtomicLong(-1L);
        TelemetryOptions options = new TelemetryOptions("measurement:api");
        secondary = new NotificationClient(context, NotificationClient.API, options, ClientSettings.DEFAULT);
        primary = analyticsService;
    }

    /**
     * Kind 23 file locator. getFile later reads the directory from secondary and the file name
     * from tertiary.
     */
    public TaggedHolder2(SourceProvider source, String name) {
        this((byte) 23);
        primary = ConfigDefaults.INSTANCE;
        secondary = Lazies.of(new TaggedPair(this, source, (byte) 15));
        tertiary = Lazies.of(new TaggedTask(this, name, (byte) 15));
    }

    /**
     * Kind 11 builds a transport-stream format with str as the sample MIME type. Any other tag
     * makes str the name and makes one sentinel FieldEntry both head and tail of the field list,
     * which toString walks for kind 7.
     */
    public TaggedHolder2(String str, byte b) {
        kind = b;
        switch (b) {
            case 11 -> {
                MediaFormatBuilder formatBuilder = new MediaFormatBuilder();
                formatBuilder.setContainerMimeType("video/mp2t");
                formatBuilder.setSampleMimeType(str);
                primary = new MediaFormat(formatBuilder);
            }
            default -> {
                FieldEntry head = new FieldEntry((byte) 7);
                secondary = head;
                tertiary = head;
                primary = str;
            }
        }
    }

    /**
     * Appends a fresh silence processor and a fresh speed processor after the caller's processors,
     * so the chain has processors.length + 2 entries. With two given processors, they land at
     * indices 2 and 3. Secondary and tertiary keep direct handles to the two added stages.
     */
    public TaggedHolder2(AudioProcessor[] processors) {
        this((byte) 24);
        SilenceProcessor silenceProcessor = new SilenceProcessor();
        // Both added stages start neutral: no silence tracked, speed and pitch of 1, all formats
        // unset and empty buffers.
        silenceProcessor.maybeSilenceLength = 0;
        silenceProcessor.paddingLength = 0;
        silenceProcessor.skippedFrames = 0;
        silenceProcessor.paddingBuffer = silenceProcessor.maybeSilenceBuffer = MediaUtil.EMPTY_BYTES;

        SpeedProcessor speedProcessor = new SpeedProcessor();
        speedProcessor.speed = 1.0F;
        speedProcessor.pitch = 1.0F;

        AudioFormat notSet = AudioFormat.NOT_SET;
        speedProcessor.pendingInputFormat = notSet;
        speedProcessor.pendingOutputFormat = notSet;
        speedProcessor.inputFormat = notSet;
        speedProcessor.outputFormat = notSet;

        speedProcessor.outputBuffer = speedProcessor.buffer = AudioProcessor.EMPTY_BUFFER;
        speedProcessor.pendingOutputSampleRate = -1;

        AudioProcessor[] processorArray = new AudioProcessor[processors.length + 2];
        primary = processorArray;
        System.arraycopy(processors, 0, processorArray, 0, processors.length);
        secondary = silenceProcessor;
        tertiary = speedProcessor;

        processorArray[processors.length] = silenceProcessor;
        processorArray[processors.length + 1] = speedProcessor;
    }

    /**
     * The kind 20 delegation allocates fresh limb arrays first, which addPoints then overwrites
     * with the products.
     */
    public TaggedHolder2(TaggedPair key) {
        this((byte) 20);
        addPoints(this, key);
    }

    /**
     * Kind 10: secondary starts as a clone of the given entry and tertiary as an empty list.
     */
    public TaggedHolder2(TimedEntry entry) {
        kind = 10;
        primary = entry;
        secondary = entry.clone();
        tertiary = new ArrayList<TimedEntry>();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Only kind 10 copies deeply. Primary is cloned, the constructor derives the copy's
        // secondary from that clone, and each list entry is cloned, so the copy shares no
        // TimedEntry with the original. Other kinds fall back to Object.clone.
        switch (kind) {
            case 10 -> {
                TaggedHolder2 taggedHolder2 = new TaggedHolder2(((TimedEntry) primary).clone());
                for (TimedEntry entry : (ArrayList<TimedEntry>) tertiary) {
                    ((ArrayList<TimedEntry>) taggedHolder2.tertiary).add(entry.clone());
                }
                return taggedHolder2;
            }
        }
        return super.clone();
    }

    /**
     * Writes the whole remaining buffer as one sample. start must have run first, since it stores
     * the tracker in secondary and the track output in tertiary.
     */
    @Override
    public final void sendTimestamps(ByteBuffer2 byteBufferVar) {
        ((TimestampTracker) secondary).getClass();
        String deviceDescription = MediaUtil.DEVICE_DESCRIPTION;
        TimestampTracker tracker = (TimestampTracker) secondary;
        long firstChunkTimeEstimateUs;
        // The sample time is the last adjusted timestamp plus the tracker's offset, or the first
        // sample timestamp when no adjusted one exists yet. Both are read under the tracker's
        // lock.
        synchronized (tracker) {
            long lastTimestampUs = tracker.lastAdjustedTimestampUs;
            firstChunkTimeEstimateUs = lastTimestampUs != -9223372036854775807L
                    ? lastTimestampUs + tracker.timestampOffsetUs
                    : tracker.getFirstSampleTimestampUs();
        }
        TimestampTracker offsetTracker = (TimestampTracker) secondary;
        long firstChunkClockTimeEstimateUs;
        synchronized (offsetTracker) {
            firstChunkClockTimeEstimateUs = offsetTracker.timestampOffsetUs;
        }
        // Nothing is written while either the time estimate or the offset equals the sentinel
        // constant, so chunks arriving before both are known are dropped.
        if (firstChunkTimeEstimateUs != -9223372036854775807L && firstChunkClockTimeEstimateUs != -9223372036854775807L) {
            MediaFormat format = (MediaFormat) primary;
            // A changed offset produces a rebuilt format. It replaces primary and is sent to the
            // output before the sample data, so the output's format changes only when the offset
            // does.
            if (firstChunkClockTimeEstimateUs != format.subsampleOffsetUs) {
                MediaFormatBuilder formatBuilder = new MediaFormatBuilder(format);
                formatBuilder.subsampleOffsetUs = firstChunkClockTimeEstimateUs;
                MediaFormat updatedFormat = new MediaFormat(formatBuilder);
                primary = updatedFormat;
                ((TrackOutput) tertiary).setFormat(updatedFormat);
            }
            // bytesLeft is read once, so the byte count passed to sampleData matches the size
            // recorded in sampleMetadata.
            int bufferBytes = byteBufferVar.bytesLeft();
            ((TrackOutput) tertiary).sampleData(bufferBytes, byteBufferVar);
            ((TrackOutput) tertiary).sampleMetadata(firstChunkTimeEstimateUs, 1, bufferBytes, 0, null);
        }
    }

    /**
     * Builder setter. A null name goes to Check.nullPointer instead of being stored, so primary
     * keeps its previous value.
     */
    public final void setBackendName(String backendName) {
        if (backendName != null) {
            primary = backendName;
        }
        else {
            Check.nullPointer("Null backendName");
        }
    }

    /**
     * Joins the two provided values as directory/name.pb; for "files" and "cfg" the path is
     * files/cfg.pb. The builder capacity adds 1 for the slash and 3 for the extension.
     */
    public final File getFile() {
        String directory = (String) ((ValueProvider) secondary).get();
        String name = (String) ((ValueProvider) tertiary).get();
        int capacity = String.valueOf(directory).length() + 1 + String.valueOf(name).length() + 3;
        return new File(new StringBuilder(capacity).append(directory).append('/').append(name).append(".pb").toString());
    }

    /**
     * Keeps the three parallel lists ordered by latitude, then longitude, inserting after every
     * stored point that does not compare greater. With stored latitudes 1.0 and 2.0 (longitude 1.0
     * at index 1), inserting latitude 2.0 and longitude 0.5 stops at index 1 and shifts the old
     * second point to index 2. An exact duplicate goes after its twin.
     */
    public final void insertSorted(String str, double latitude, double longitude) {
        ArrayList<Double> longitudesList = (ArrayList<Double>) secondary;
        ArrayList<Double> latitudesList = (ArrayList<Double>) tertiary;
        int insertionIndex = 0;

        // The loop bound comes from the name list, so all three lists must stay the same length.
        while (insertionIndex < ((ArrayList<String>) primary).size()) {
            double currentLatitude = latitudesList.get(insertionIndex);
            double currentLongitude = longitudesList.get(insertionIndex);
            if (latitude < currentLatitude) {
                break;
            }
            if (currentLatitude == latitude && longitude < currentLongitude) {
                break;
            }
            insertionIndex++;
        }

        ((ArrayList<String>) primary).add(insertionIndex, str);
        latitudesList.add(insertionIndex, latitude);
        longitudesList.add(insertionIndex, longitude);
    }

    /**
     * Under the manager's lock, clears the pending count and installs primary as the current
     * engine. A different previous engine is marked destroyable first. When the report flag is on
     * and a reporter exists, the load event is sent marked successful.
     */
    @Override
    public final void onEngineLoaded(Object o) {
        JsEngineResult result = (JsEngineResult) o;
        Logger.logVerbose("loadNewJavascriptEngine (success): Trying to acquire lock");
        JsEngineManager manager = (JsEngineManager) tertiary;
        synchronized (manager.lock) {
            Logger.logVerbose("loadNewJavascriptEngine (success): Lock acquired");
            manager.pendingCount = 0;
            JsEngine currentEngine = manager.currentEngine;
            // Reloading the same engine does not mark it destroyable, because the identity check
            // skips it.
            if (currentEngine != null && (JsEngine) primary != currentEngine) {
                Logger.logVerbose("New JS engine is loaded, marking previous one as destroyable.");
                manager.currentEngine.markDestroyable();
            }

            manager.currentEngine = (JsEngine) primary;
            if ((Boolean) JsEngineFlags.REPORT_LOADS.get()) {
                EventReporter reporter = manager.reporter;
                if (reporter != null) {
                    LoadEvent loadEvent = (LoadEvent) secondary;
                    loadEvent.setSuccess(true);
                    reporter.report(loadEvent.build());
                }
            }
        }
        Logger.logVerbose("loadNewJavascriptEngine (success): Lock released");
    }

    /**
     * When isMainFrameError is true, the load is treated as complete: a present video is handed to
     * the listener, then success is signalled. Otherwise a failure with code 1 carries the error
     * code, description and failing URL.
     */
    @Override
    public final void onReceivedError(String description, int errorCode, String failingUrl, boolean isMainFrameError) {
        AdResponseHolder responseObserver = (AdResponseHolder) primary;
        AdRequestHelper adRequestHelper = (AdRequestHelper) secondary;
        AdRequestEvents adRequestEvents = (AdRequestEvents) tertiary;
        if (isMainFrameError) {
            AdVideo video = responseObserver.response.video;
            if (video != null && adRequestHelper.getListener() != null) {
                adRequestHelper.getListener().onVideoReady(video);
            }

            adRequestEvents.onSuccess();
        }
        else {
            responseObserver.getClass();
            int capacity = String.valueOf(errorCode).length() + 63 + String.valueOf(description).length() + 15 + String.valueOf(failingUrl).length();
            String message = Strings.appendAll(new StringBuilder(capacity).append("Html video Web View failed to load. Error code: ").append(errorCode)
                    .append(", Description: ").append(description), ", Failing URL: ", failingUrl);
            adRequestEvents.onFailure(new AdError(message, 1));
        }
    }

    /**
     * Returns the context only when both backendName and priority are set; the byte array in
     * secondary may stay null. With neither set, the message reads "Missing required properties:
     * backendName priority".
     */
    public final BackendContext build() {
        String missingFields = "";
        if ((String) primary == null) missingFields = missingFields.concat(" backendName");
        if ((RequestPriority) tertiary == null) missingFields = missingFields.concat(" priority");
        if (missingFields.isEmpty()) {
            return new BackendContext((String) primary, (byte[]) secondary, (RequestPriority) tertiary);
        }
        Check.illegalState("Missing required properties:".concat(missingFields));
        return null;
    }

    /**
     * Prepares the kind 11 holder for output. It stores the tracker, generates and checks the
     * track id, opens a track of type 5 and gives it the format built in the constructor.
     */
    @Override
    public final void start(TimestampTracker timestampTracker, TrackOutputFactory outputFactory, TrackIdGenerator playerComponent) {
        secondary = timestampTracker;
        playerComponent.generateNewId();
        playerComponent.checkInitialized();
        TrackOutput output = outputFactory.track(playerComponent.trackId, 5);
        tertiary = output;
        output.setFormat((MediaFormat) primary);
    }

    /**
     * Classifies an upload as success, backoff or failure and records that status for the row
     * through the service client. It then publishes the status in the shared reference and wakes
     * every thread waiting on it.
     */
    @Override
    public final void onUploadResult(int statusCode, IOException e, byte[] responseBody) {
        AnalyticsService service = (AnalyticsService) primary;
        service.assertOnWorkerThread();
        UploadRow uploadRow = (UploadRow) tertiary;
        UploadStatus uploadStatus;

        // Only 200, 204 and 304 count as success, and only without an exception; a 200 that
        // arrives with an exception is treated as a failure.
        if ((statusCode == 200 || statusCode == 204 || statusCode == 304) && e == null) {
            MeasurementLog log = ((MeasurementRuntime) service.runtime).log;
            MeasurementRuntime.checkComponent(log);
            log.verbose.logValue(Long.valueOf(uploadRow.rowId), "[sgtm] Upload succeeded for row_id");
            uploadStatus = UploadStatus.SUCCESS;
        }
        else {
            MeasurementLog log2 = ((MeasurementRuntime) service.runtime).log;
            MeasurementRuntime.checkComponent(log2);
            log2.error.logThreeValues("[sgtm] Upload failed for row_id. response, exception", Long.valueOf(uploadRow.rowId), Integer.valueOf(statusCode), e);
            // Backoff applies when the status code appears in the comma-separated flag value. With
            // "429,503", a 503 yields BACKOFF and a 500 yields FAILURE.
            if (Arrays.asList(((String) MeasurementFlags.BACKOFF_RESPONSE_CODES.get(null)).split(",")).contains(String.valueOf(statusCode))) {
                uploadStatus = UploadStatus.BACKOFF;
            }
            else {
                uploadStatus = UploadStatus.FAILURE;
            }
        }

        AtomicReference<UploadStatus> statusRef = (AtomicReference<UploadStatus>) secondary;

        MeasurementServiceClient rowIdHandler = ((MeasurementRuntime) service.runtime).getServiceClient();
        long rowId = uploadRow.rowId;
        byte statusValue = uploadStatus.code;
        long timestamp = uploadRow.timestamp;

        // The service client must be on its worker thread and connected before the status record
        // task is queued.
        rowIdHandler.assertOnWorkerThread();
        rowIdHandler.ensureConnected();
        RequestContext requestContext = rowIdHandler.getRequestContext(true);
        rowIdHandler.runTask(new ServiceTask(rowIdHandler, requestContext, new UploadStatusRecord(statusValue, rowId, timestamp), (byte) 13, false));

        MeasurementLog log3 = ((MeasurementRuntime) service.runtime).log;
        MeasurementRuntime.checkComponent(log3);
        log3.verbose.logTwoValues(Long.valueOf(rowId), uploadStatus, "[sgtm] Updated status for row_id");

        // Setting the value and calling notifyAll inside the reference's monitor lets a thread
        // waiting on the same object wake and read the final status.
        synchronized (statusRef) {
            statusRef.set(uploadStatus);
            statusRef.notifyAll();
        }
    }

    /**
     * Sends a telemetry event only if none was sent yet (stored value -1) or more than 1,800,000
     * ms of elapsed realtime have passed since the stored time. With a stored time of 1,000 ms, a
     * call at 1,801,001 ms sends and one at 1,800,000 ms does not. Tertiary is only read here; the
     * success listener receives this holder and the send time.
     */
    public final synchronized void throttleReport(int i, int i2, long j, long j2) {
        ((MeasurementRuntime) primary).clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        AtomicLong atomicLong = (AtomicLong) tertiary;
        if (!(atomicLong.get() != -1 && elapsedRealtime - atomicLong.get() <= 1800000)) {
            PendingTask task = ((NotificationClient) secondary).send(new ApiRequest(0, Arrays.asList(new TelemetryEvent[]{new TelemetryEvent(36301, i, 0, j, j2, null, null, 0, i2)})));
            task.addOnSuccessListener(DirectExecutor.INSTANCE, new ReportTimestampListener(this, elapsedRealtime, (byte) 9));
        }
    }

    /**
     * Only kind 7 gets the custom form name{field=value, ...}. The walk starts after the sentinel
     * head, and an unnamed field prints only its value.
     */
    @Override
    public final String toString() {
        if (kind != 7) {
            return super.toString();
        }
        StringBuilder fieldsSB = new StringBuilder(32);
        fieldsSB.append((String) primary).append('{');
        FieldEntry field = (FieldEntry) ((FieldEntry) secondary).next;
        String separator = "";
        while (field != null) {
            String fieldName = (String) field.name;
            Object value = field.value;
            fieldsSB.append(separator);
            separator = ", ";
            if (fieldName != null) fieldsSB.append(fieldName).append('=');
            // Array values are wrapped in a one-element array so deepToString handles every
            // element type, then the outer brackets are cut. An int[] of 1 and 2 renders as [[1,
            // 2]] and is appended as [1, 2].
            if (value == null || !value.getClass().isArray()) {
                fieldsSB.append(value);
            }
            else {
                String arrayString = Arrays.deepToString(new Object[] { value });
                fieldsSB.append(arrayString, 1, arrayString.length() - 1);
            }
            field = (FieldEntry) field.next;
        }
        fieldsSB.append('}');
        return fieldsSB.toString();
    }

    /**
     * Bitmap drawables are rewrapped as a pooled bitmap resource for the bitmap transcoder.
     * Animated drawables go to the animated transcoder unchanged, and any other drawable yields
     * null.
     */
    @Override
    public final Resource transformDrawable(Resource resource, Options options) {
        Drawable sourceDrawable = (Drawable) resource.get();
        if (!(sourceDrawable instanceof BitmapDrawable)) {
            return sourceDrawable instanceof AnimatedDrawable ? ((AnimatedTranscoder) tertiary).transformDrawable(resource, options) : null;
        }
        BitmapTranscoder bitmapTranscoder = (BitmapTranscoder) secondary;
        Bitmap bitmap = ((BitmapDrawable) sourceDrawable).getBitmap();
        return bitmapTranscoder.transformDrawable(BitmapResource.obtain((BitmapPool) primary, bitmap), options);
    }

    /**
     * Adds an entry to the pool for its key, creating the pool when absent. If the map already
     * holds maxPools pools, one is evicted first. It then updates access stats, drops expired
     * entries, stores the entry if there is room and attaches a stats proto to the entry's request
     * tracker. Synchronized so the size check, eviction and put act as one step.
     */
    public final synchronized void addToPool(PoolKey key, PoolEntry entry) {
        ConcurrentHashMap pools = (ConcurrentHashMap) primary;
        EntryPool pool = (EntryPool) pools.get(key);
        AdServices.INSTANCE.getClass();
        entry.addedAt = System.currentTimeMillis();
        if (pool == null) {
            PoolConfig config = (PoolConfig) secondary;
            // A new pool takes the per-pool entry limit and a lifetime converted from seconds to
            // milliseconds; 300 s becomes 300,000 ms.
            pool = new EntryPool(config.maxEntries, config.ttlSeconds * 1000);
            if (pools.size() == config.maxPools) {
                // Evicts one pool by the configured strategy: oldest created, least recently accessed or fewest accesses.
                int strategy = config.evictionStrategy;
                // Strategy 1 compares createdAt, 2 compares lastAccessed and 3 compares
                // accessCount, evicting the lowest. Because the comparison is strict, a tie keeps
                // the first pool met in iteration order.
                int strategyIndex = strategy - 1;
                PoolKey evicted = null;
                if (strategy == 0) {
                    throw null;
                }
                long lowest = Long.MAX_VALUE;
                if (strategyIndex != 0) {
                    if (strategyIndex != 1) {
                        if (strategyIndex == 2) {
                            int fewestAccesses = Integer.MAX_VALUE;
                            for (Map.Entry poolEntry : (Set<Map.Entry>) pools.entrySet()) {
                                if (((EntryPool) poolEntry.getValue()).stats.accessCount < fewestAccesses) {
                                    fewestAccesses = ((EntryPool) poolEntry.getValue()).stats.accessCount;
                                    evicted = (PoolKey) poolEntry.getKey();
                                }
                            }
                            if (evicted != null) {
                                pools.remove(evicted);
                            }
                        }
                    } else {
                        for (Map.Entry poolEntry : (Set<Map.Entry>) pools.entrySet()) {
                            if (((EntryPool) poolEntry.getValue()).stats.lastAccessed < lowest) {
                                lowest = ((EntryPool) poolEntry.getValue()).stats.lastAccessed;
                                evicted = (PoolKey) poolEntry.getKey();
                            }
                        }
                        if (evicted != null) {
                            pools.remove(evicted);
                        }
                    }
                } else {
                    for (Map.Entry poolEntry : (Set<Map.Entry>) pools.entrySet()) {
                        if (((EntryPool) poolEntry.getValue()).stats.createdAt < lowest) {
                            lowest = ((EntryPool) poolEntry.getValue()).stats.createdAt;
                            evicted = (PoolKey) poolEntry.getKey();
                        }
                    }
                    if (evicted != null) {
                        pools.remove(evicted);
                    }
                }
                PoolCounters removalCounters = (PoolCounters) tertiary;
                removalCounters.poolsRemoved++;
                ((PoolFlags) removalCounters.flags).poolRemoved = true;
            }
            pools.put(key, pool);
            PoolCounters creationCounters = (PoolCounters) tertiary;
            creationCounters.poolsCreated++;
            ((PoolFlags) creationCounters.flags).poolCreated = true;
        }
        PoolStats stats = pool.stats;
        AdServices.INSTANCE.getClass();
        stats.lastAccessed = System.currentTimeMillis();
        stats.accessCount++;
        // Expired entries are dropped before the capacity test, so a full pool whose entries have
        // aged out still accepts the new one.
        pool.evictExpired();
        LinkedList entries = pool.entries;
        // An entry arriving when the pool is at capacity is not stored.
        if (entries.size() != pool.capacity) {
            entries.add(entry);
        }
        PoolCounters counters = (PoolCounters) tertiary;
        counters.entriesAdded++;
        PoolFlags flags = (PoolFlags) counters.flags;
        // Flags and retrieval state are copied and then reset, so each stats proto reports only
        // the pool creation, removal and retrievals since the previous add.
        PoolFlags flagsSnapshot = flags.clone();
        flags.poolCreated = false;
        flags.poolRemoved = false;
        RetrievalState retrieval = pool.stats.retrievalState;
        RetrievalState retrievalSnapshot = retrieval.clone();
        retrieval.active = false;
        retrieval.count = 0;
        ProtoBuilder statsBuilder = PoolStatsProto.newBuilder();
        ProtoBuilder infoBuilder = PoolInfoProto.newBuilder();
        // Each proto mutation is preceded by copyOnWrite on its builder, and the nested state and
        // info messages are built before being set on their parent.
        infoBuilder.copyOnWrite();
        ((PoolInfoProto) infoBuilder.instance).markPresent();
        ProtoBuilder stateBuilder = PoolStateProto.newBuilder();
        boolean poolCreated = flagsSnapshot.poolCreated;
        stateBuilder.copyOnWrite();
        ((PoolStateProto) stateBuilder.instance).setPoolCreated(poolCreated);
        boolean poolRemoved = flagsSnapshot.poolRemoved;
        stateBuilder.copyOnWrite();
        ((PoolStateProto) stateBuilder.instance).setPoolRemoved(poolRemoved);
        int retrievalCount = retrievalSnapshot.count;
        stateBuilder.copyOnWrite();
        ((PoolStateProto) stateBuilder.instance).setRetrievalCount(retrievalCount);
        infoBuilder.copyOnWrite();
        ((PoolInfoProto) infoBuilder.instance).setPoolState((PoolStateProto) stateBuilder.build());
        statsBuilder.copyOnWrite();
        ((PoolStatsProto) statsBuilder.instance).setPoolInfo((PoolInfoProto) infoBuilder.build());
        PoolStatsProto statsProto = (PoolStatsProto) statsBuilder.build();
        entry.request.getTracker().builder.setPoolStats(statsProto);
        logPoolState();
    }

    /**
     * Clears tertiary, then starts a load for the stored ad unit with a callback bound to this
     * holder.
     */
    public final synchronized void loadAd(AdRequestParcel request, int count) {
        tertiary = null;
        AdFormatInfo formatInfo = new AdFormatInfo(count);
        AdLoadCallback callback = new AdLoadCallback(this);
        String adUnitId = (String) secondary;
        ((AdLoader) primary).load(request, adUnitId, formatInfo, callback);
    }

    /**
     * Turns the three limb arrays into a 32-byte encoding. Tertiary is inverted through the fixed
     * chain of squarings and multiplications, and primary and secondary are each multiplied by
     * that inverse. The second product's bytes then get the first product's low bit in their top
     * bit.
     */
    public final byte[] computeKeyBytes() {
        long[] t0 = new long[10];
        long[] t1 = new long[10];
        long[] t2 = new long[10];
        long[] t3 = new long[10];
        long[] t4 = new long[10];
        long[] t5 = new long[10];
        long[] t6 = new long[10];
        long[] t7 = new long[10];
        long[] t8 = new long[10];
        long[] t9 = new long[10];
        long[] t10 = new long[10];
        long[] t11 = new long[10];
        long[] t12 = new long[10];
        long[] t13 = (long[]) tertiary;
        Curve25519Math.square(t12, t13);
        Curve25519Math.square(t3, t12);
        Curve25519Math.square(t2, t3);
        Curve25519Math.multiply(t4, t2, t13);
        Curve25519Math.multiply(t5, t4, t12);
        Curve25519Math.square(t2, t5);
        Curve25519Math.multiply(t6, t2, t4);
        Curve25519Math.square(t2, t6);
        Curve25519Math.square(t3, t2);
        Curve25519Math.square(t2, t3);
        Curve25519Math.square(t3, t2);
        Curve25519Math.square(t2, t3);
        Curve25519Math.multiply(t7, t2, t6);
        Curve25519Math.square(t2, t7);
        Curve25519Math.square(t3, t2);
        // Each loop pass does two squarings. This loop runs four passes, so with the two squarings
        // before it the value is squared 10 times before the next multiply.
        int i2 = 2;
        while (i2 < 10) {
            Curve25519Math.square(t2, t3);
            Curve25519Math.square(t3, t2);
            i2 += 2;
        }
        Curve25519Math.multiply(t8, t3, t7);
        Curve25519Math.square(t2, t8);
        Curve25519Math.square(t3, t2);
        // Same pattern with nine passes, giving 20 squarings in all.
        for (int i22 = 2; i22 < 20; i22 += 2) {
            Curve25519Math.square(t2, t3);
            Curve25519Math.square(t3, t2);
        }
        Curve25519Math.multiply(t2, t3, t8);
        Curve25519Math.square(t3, t2);
        Curve25519Math.square(t2, t3);
        int i23 = 2;
        while (i23 < 10) {
            Curve25519Math.square(t3, t2);
            Curve25519Math.square(t2, t3);
            i23 += 2;
        }
        Curve25519Math.multiply(t9, t2, t7);
        Curve25519Math.square(t2, t9);
        Curve25519Math.square(t3, t2);
        int i24 = 2;
        // Twenty-four passes plus the two leading squarings give 50; the following loop of the
        // same shape gives 100.
        while (i24 < 50) {
            Curve25519Math.square(t2, t3);
            Curve25519Math.square(t3, t2);
            i24 += 2;
        }
        Curve25519Math.multiply(t10, t3, t9);
        Curve25519Math.square(t3, t10);
        Curve25519Math.square(t2, t3);
        int i25 = 2;
        while (i25 < 100) {
            Curve25519Math.square(t3, t2);
            Curve25519Math.square(t2, t3);
            i25 += 2;
        }
        Curve25519Math.multiply(t3, t2, t10);
        Curve25519Math.square(t2, t3);
        Curve25519Math.square(t3, t2);
        int i26 = 2;
        while (i26 < 50) {
            Curve25519Math.square(t2, t3);
            Curve25519Math.square(t3, t2);
            i26 += 2;
        }
        Curve25519Math.multiply(t2, t3, t9);
        Curve25519Math.square(t3, t2);
        Curve25519Math.square(t2, t3);
        Curve25519Math.square(t3, t2);
        Curve25519Math.square(t2, t3);
        Curve25519Math.square(t3, t2);
        Curve25519Math.multiply(t0, t3, t5);
        Curve25519Math.multiply(t1, (long[]) primary, t0);
        Curve25519Math.multiply(t11, (long[]) secondary, t0);
        byte[] x = Curve25519Math.toBytes(t11);
        // Puts the first product's lowest bit into bit 7 of byte 31. With x[31] = 0x12 and that
        // bit set, x[31] becomes 0x92.
        x[31] = (byte) ((((Curve25519Math.toBytes(t1)[0] & 1) << 7) ^ x[31]) & 255);

        return x;
    }

    /**
     * Returns the value at the head of the query queue without removing it.
     */
    public final QueryInfo getQueryInfo() {
        return (QueryInfo) ((QueryQueue) primary).head.value;
    }

    /**
     * Validates the builder state before making the key. Parameters and point must be set, the
     * point is checked against the curve in the parameters, and an ID must be present exactly when
     * the parameters require one.
     */
    public final EcdsaPublicKey buildInner() {
        EcdsaParameters parameters = (EcdsaParameters) primary;
        if (parameters == null) {
            Logger3.fail("Cannot build without parameters");
            return null;
        }
        ECPoint publicPoint = (ECPoint) secondary;
        if (publicPoint == null) {
            Logger3.fail("Cannot build without public point");
            return null;
        }
        EcPoints.checkOnCurve(publicPoint, parameters.curveType.spec.getCurve());
        if (((EcdsaParameters) primary).hasIdRequirement() && (Integer) tertiary == null) {
            Logger3.fail("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        }
        if (!((EcdsaParameters) primary).hasIdRequirement() && (Integer) tertiary != null) {
            Logger3.fail("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        }
        // No-prefix keys get the empty prefix. The alternate and legacy variants share the legacy
        // prefix built from the ID, and the ID variant uses the ID prefix.
        EcdsaVariant variant = ((EcdsaParameters) primary).variant;
        Prefix outputPrefix;
        if (variant == EcdsaVariant.NO_PREFIX) {
            outputPrefix = OutputPrefixes.EMPTY;
        }
        else {
            if (variant == EcdsaVariant.WITH_ALTERNATE_PREFIX || variant == EcdsaVariant.WITH_LEGACY_PREFIX) {
                outputPrefix = OutputPrefixes.legacyPrefix((Integer) tertiary);
            }
            else if (variant == EcdsaVariant.WITH_ID_PREFIX) {
                outputPrefix = OutputPrefixes.idPrefix((Integer) tertiary);
            }
            else {
                Check.illegalState("Unknown EcdsaParameters.Variant: ".concat(variant.name));
                return null;
            }
        }
        return new EcdsaPublicKey((EcdsaParameters) primary, (ECPoint) secondary, outputPrefix, (Integer) tertiary);
    }

    /**
     * Only when the log flag is on, builds a text dump of the counters and one row per pool. Each
     * row shows [O] per live entry, then [ ] for each free slot up to maxEntries; with maxEntries
     * 3 and one live entry it reads [O][ ][ ]. Calling evictExpired here means logging also drops
     * expired entries.
     */
    public final void logPoolState() {
        ConfigKey logKey = ConfigKeys.LOG_POOL_STATE;
        if ((Boolean) ConfigProvider.INSTANCE.values.get(logKey)) {
            StringBuilder builder = new StringBuilder();
            PoolConfig config = (PoolConfig) secondary;
            builder.append(config.name);
            builder.append(" PoolCollection");
            PoolCounters counters = (PoolCounters) tertiary;
            builder.append("\n\tPool does not exist: " + counters.poolMisses + "\n\tNew pools created: " + counters.poolsCreated + "\n\tPools removed: "
                    + counters.poolsRemoved + "\n\tEntries added: " + counters.entriesAdded + "\n\tNo entries retrieved: " + counters.emptyRetrievals + "\n");
            int index = 0;
            for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) primary).entrySet()) {
                index++;
                builder.append(index);
                builder.append(". ");
                builder.append(entry.getValue());
                builder.append("#");
                builder.append(((PoolKey) entry.getKey()).hashCode());
                builder.append("    ");
                int filled = 0;
                // evictExpired runs before every size check, so the count reflects only entries
                // still alive at that moment.
                while (true) {
                    EntryPool current = (EntryPool) entry.getValue();
                    current.evictExpired();
                    if (filled >= current.entries.size()) {
                        break;
                    }
                    builder.append("[O]");
                    filled++;
                }
                EntryPool pool = (EntryPool) entry.getValue();
                pool.evictExpired();
                for (int size = pool.entries.size(); size < config.maxEntries; size++) {
                    builder.append("[ ]");
                }
                builder.append("\n");
                PoolStats stats = ((EntryPool) entry.getValue()).stats;
                builder.append("Created: " + stats.createdAt + " Last accessed: " + stats.lastAccessed + " Accesses: " + stats.accessCount
                        + "\nEntries retrieved: Valid: " + stats.validRetrievals + " Stale: " + stats.staleRetrievals);
                builder.append("\n");
            }
            // index continues from the last listed pool, so with 2 pools and maxPools 4 the lines
            // "3." and "4." are appended.
            while (index < config.maxPools) {
                index++;
                builder.append(index);
                builder.append(".\n");
            }
            String s = builder.toString();
            int level = Logger.level;
            Logger.logDebug(s);
        }
    }
}
