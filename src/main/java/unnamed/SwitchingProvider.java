/*
 * Assembles one of seven component kinds on each get() call, reading its eleven provider fields in
 * a layout fixed by the constructor that built the instance. Five constructors set the id
 * themselves (0, 1, 4, 3, 2) and the last takes it as an argument, serving the request manager (5)
 * and the pipeline (any other value). The same field holds a different dependency per layout and
 * get() casts it to what that layout expects, so the objects passed in must match the stored id.
 * No result is kept: each call builds a new object and pulls its dependencies again.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

// One provider class for several graph entries; the id picks which object get() builds.
public final class SwitchingProvider implements Provider2 {
    /**
     * Fixed at construction; decides the branch in get() and so how every other field is read.
     */
    public final byte id;
    /**
     * Field names don't tell what a field holds: sessionProvider, for example, yields a Session
     * for id 0, an Executor for id 4 and a FileStore in the pipeline layout.
     */
    public final ValueProvider switchSupplier;
    public final CachedProvider sessionProvider;
    public final CachedProvider contextProvider;
    public final CachedProvider packageProvider;
    public final ValueProvider componentFactory;
    public final ValueProvider lookupSource;
    public final ValueProvider serviceSource;
    public final ValueProvider dataSource;
    public final ValueProvider parentSwitch;
    public final ValueProvider holderSource;
    public final ValueProvider sharedProvider;

    /**
     * Layout for id 0: lookupSource, dataSource and holderSource are ProviderPairs whose halves
     * get() reads separately, and parentSwitch is another SwitchingProvider whose
     * createSessionState() is called directly, so its fields must follow the id 2 layout.
     */
    public SwitchingProvider(ComponentFactory componentFactory, PlaybackSettingsModule switchSupplier, CachedProvider sessionProvider, ProviderPair lookupSource, ServiceModule serviceSource, CachedProvider contextProvider, ValueProvider sharedProvider, ProviderPair dataSource, SwitchingProvider parentSwitch, ProviderPair holderSource, CachedProvider packageProvider) {
        id = 0;
        this.componentFactory = componentFactory;
        this.switchSupplier = switchSupplier;
        this.sessionProvider = sessionProvider;
        this.lookupSource = lookupSource;
        this.serviceSource = serviceSource;
        this.contextProvider = contextProvider;
        this.sharedProvider = sharedProvider;
        this.dataSource = dataSource;
        this.parentSwitch = parentSwitch;
        this.holderSource = holderSource;
        this.packageProvider = packageProvider;
    }

    /**
     * Builds a new EnvironmentInfo from the id 2 layout: session, application info, package info,
     * client id and preferences come from provider get() calls, SDK info, timeouts, config and
     * settings from module getters, and the package name from the context module. It serves id 2
     * and is also called straight on an id 0 instance's parentSwitch, bypassing that instance's
     * get().
     */
    public final EnvironmentInfo createSessionState() {
        Session session = (Session) sessionProvider.get();
        SdkInfo sdkInfo = ((SdkModule) componentFactory).getSdkInfo();
        ApplicationInfo applicationInfo = (ApplicationInfo) contextProvider.get();
        String packageName = ((ContextModule) lookupSource).contextSource.getContext().getPackageName();
        SessionLookup.checkNotNull(packageName);
        BuildFlags buildFlags = BuildFlagHolder.INSTANCE;
        // Taken from the global ExperimentRegistry, not from a field.
        ArrayList experiments = ExperimentRegistry.instance.flags.snapshot();
        PackageInfo packageInfo = (PackageInfo) packageProvider.get();
        // serviceSource is wrapped with CachedProvider.lazy instead of read with get(), so the
        // environment holds a LazyValue.
        LazyValue lazyDependency = CachedProvider.lazy((CachedProvider) serviceSource);
        Timeouts timeouts = ((TimeoutModule) sharedProvider).getTimeouts();
        String clientId = (String) ((CachedProvider) dataSource).get();
        AppConfig config = ((ConfigModule) parentSwitch).getConfig();
        PlaybackSettings settings = ((PlaybackSettingsModule) switchSupplier).getPlaybackService();
        UserPreferences preferences = (UserPreferences) ((CachedProvider) holderSource).get();
        EnvironmentInfo environment = new EnvironmentInfo(0);
        environment.session = session;
        environment.sdkInfo = sdkInfo;
        environment.applicationInfo = applicationInfo;
        environment.packageName = packageName;
        environment.experiments = experiments;
        environment.packageInfo = packageInfo;
        environment.lazyDependency = lazyDependency;
        environment.clientId = clientId;
        environment.config = config;
        environment.timeouts = timeouts;
        environment.playbackSettings = settings;
        environment.preferences = preferences;
        return environment;
    }

    /**
     * Builds the id 1 AudioComponent: logger and tracker come from two LoggingModules, the output
     * route from the RouteModule's host, device info from the DeviceModule, and the dataSource set
     * is wrapped in a new ObserverSet; the rest come from get() calls.
     */
    public final AudioComponent createAudioComponent() {
        EventLogger logger = ((LoggingModule) componentFactory).getEventLogger();
        Tracker tracker = ((LoggingModule) switchSupplier).getTracker();
        AudioConfig audioConfig = (AudioConfig) sessionProvider.get();
        AudioState audioState = (AudioState) sharedProvider.get();
        OutputRoute outputRoute = ((RouteModule) lookupSource).host.outputRoute;
        DeviceInfo deviceInfo = ((DeviceModule) serviceSource).getDeviceInfo();
        BufferPool bufferPool = (BufferPool) contextProvider.get();
        Set set = ((SetModule) dataSource).setProvider.get();
        ObserverSet observers = new ObserverSet(set);
        CodecRegistry codecs = (CodecRegistry) packageProvider.get();
        FormatSelector selector = (FormatSelector) ((CachedProvider) parentSwitch).get();
        StatusMonitor monitor = (StatusMonitor) ((CachedProvider) holderSource).get();
        return new AudioComponent(logger, tracker, audioConfig, audioState, outputRoute, deviceInfo, bufferPool, observers, codecs, selector, monitor);
    }

    @Override
    public final Object get() {
        byte id = this.id;
        ValueProvider holderSource = this.holderSource;
        ValueProvider parentSwitch = this.parentSwitch;
        ValueProvider dataSource = this.dataSource;
        ValueProvider sharedProvider = this.sharedProvider;
        ValueProvider serviceSource = this.serviceSource;
        ValueProvider lookupSource = this.lookupSource;
        ValueProvider switchSupplier = this.switchSupplier;
        ValueProvider componentFactory = this.componentFactory;
        CachedProvider packageProvider = this.packageProvider;
        CachedProvider contextProvider = this.contextProvider;
        CachedProvider sessionProvider = this.sessionProvider;
        // Cases 1 and 2 delegate to the helpers above; the others build their object inline.
        switch (id) {
            case 0:
                {
                    ServiceController controller = ((ComponentFactory) componentFactory).createController();
                    PlaybackSettings settings = ((PlaybackSettingsModule) switchSupplier).getPlaybackService();
                    Session session = (Session) sessionProvider.get();
                    // Both maps of this pair go into one MapBundle of kind 27.
                    ProviderPair lookupPair = (ProviderPair) lookupSource;
                    Map map = ((MapProvider) lookupPair.first).get();
                    Map map1 = ((MapProvider) lookupPair.second).get();
                    MapBundle bundle = new MapBundle(map, map1, (byte) 27);
                    ServiceClient client = ((ServiceModule) serviceSource).createServiceClient();
                    FeatureConfig featureConfig = (FeatureConfig) contextProvider.get();
                    EventLogger logger = (EventLogger) sharedProvider.get();
                    ProviderPair dataPair = (ProviderPair) dataSource;
                    // The clock is always Clocks.DEFAULT, not a field, and the same clock feeds
                    // both the ComponentBinding and the HandlerRegistry.
                    Clock clock = Clocks.DEFAULT;
                    SessionLookup.checkNotNull(clock);
                    Resolver resolver = ((ContextModule) dataPair.first).createResolver();
                    // The pair's second half is wrapped lazily instead of read, so the binding
                    // gets a LazyValue.
                    LazyValue lazyValue = CachedProvider.lazy((SingletonProvider) dataPair.second);
                    ComponentBinding binding = new ComponentBinding(clock, resolver, lazyValue, (byte) 15);
                    // Goes through the parent's helper, not its get(), so each ServiceComponent
                    // gets a freshly built EnvironmentInfo.
                    EnvironmentInfo environment = ((SwitchingProvider) parentSwitch).createSessionState();
                    SessionLookup.checkNotNull(clock);
                    ProviderPair holderPair = (ProviderPair) holderSource;
                    // The handler map is read from the MapHolder's field, while the listener set
                    // comes from the SetModule's provider and is wrapped in a ListenerSet.
                    Map handlers = ((MapHolder) holderPair.first).map;
                    SessionLookup.checkNotNull(clock);
                    Set set = ((SetModule) holderPair.second).setProvider.get();
                    ListenerSet listeners = new ListenerSet(set);
                    HandlerRegistry registry = new HandlerRegistry(handlers, clock, listeners);
                    Dispatcher dispatcher = (Dispatcher) packageProvider.get();
                    return new ServiceComponent(controller, settings, session, bundle, client, featureConfig, logger, binding, environment, clock, registry, dispatcher);
                }
            case 1:
                return createAudioComponent();
            case 2:
                return createSessionState();
            case 3:
                {
                    // In the id 3 layout, componentFactory, lookupSource and serviceSource are
                    // three StoreModules, each giving a different store: local, remote and memory.
                    LocalStore localStore = (LocalStore) ((StoreModule) componentFactory).stores.localStore;
                    RemoteStore remoteStore = (RemoteStore) ((StoreModule) lookupSource).stores.remoteStore;
                    MemoryStore memoryStore = (MemoryStore) ((StoreModule) serviceSource).stores.memoryStore;
                    Scheduler scheduler = (Scheduler) sessionProvider.get();
                    Notifier notifier = (Notifier) contextProvider.get();
                    FileStore fileStore = (FileStore) packageProvider.get();
                    Downloader downloader = (Downloader) ((CachedProvider) sharedProvider).get();
                    Context context = (Context) ((CachedProvider) dataSource).get();
                    Tracker tracker = ((LoggingModule) parentSwitch).getTracker();
                    SdkInfo sdkInfo = ((SdkModule) holderSource).getSdkInfo();
                    PlaybackSettings settings = ((PlaybackSettingsModule) switchSupplier).getPlaybackService();
                    return new StoreManager(localStore, remoteStore, memoryStore, scheduler, notifier, fileStore, downloader, context, tracker, sdkInfo, settings);
                }
            case 4:
                {
                    PlaybackSettings settings = ((PlaybackSettingsModule) switchSupplier).getPlaybackService();
                    Executor executor = (Executor) sessionProvider.get();
                    // contextProvider must yield a RequestManager, the type the id 5 layout
                    // builds.
                    RequestManager requestManager = (RequestManager) contextProvider.get();
                    Context context = (Context) packageProvider.get();
                    RequestQueue requestQueue = (RequestQueue) ((CachedProvider) componentFactory).get();
                    Transport transport = (Transport) ((CachedProvider) lookupSource).get();
                    Validator validator = (Validator) ((CachedProvider) serviceSource).get();
                    RetryPolicy retryPolicy = (RetryPolicy) ((CachedProvider) dataSource).get();
                    QueueStore queueStore = (QueueStore) ((CachedProvider) parentSwitch).get();
                    StatusMonitor monitor = (StatusMonitor) ((CachedProvider) holderSource).get();
                    ErrorReporter reporter = (ErrorReporter) sharedProvider.get();
                    return new RequestDispatcher(settings, executor, requestManager, context, requestQueue, transport, validator, retryPolicy, queueStore, monitor, reporter);
                }
            case 5:
                {
                    // Reached only through the last constructor with id 5, whose ValueProvider
                    // parameters let componentFactory be an SdkModule, switchSupplier a
                    // BundleModule and serviceSource a plain Provider2.
                    Context context = (Context) sessionProvider.get();
                    LocalDatabase database = (LocalDatabase) contextProvider.get();
                    DiskCache diskCache = (DiskCache) packageProvider.get();
                    SdkInfo sdkInfo = ((SdkModule) componentFactory).getSdkInfo();
                    Object delegate = ((BundleModule) switchSupplier).delegate;
                    // The bundle comes from the static BundleModule.defaultBundle(), not from a
                    // field.
                    MapBundle bundle = BundleModule.defaultBundle();
                    IdentityStore identityStore = (IdentityStore) ((CachedProvider) lookupSource).get();
                    Ranker ranker = (Ranker) ((Provider2) serviceSource).get();
                    ContentFilter filter = (ContentFilter) ((CachedProvider) sharedProvider).get();
                    QuotaTracker quotaTracker = (QuotaTracker) ((CachedProvider) dataSource).get();
                    RequestQueue requestQueue = (RequestQueue) ((CachedProvider) parentSwitch).get();
                    Heartbeat heartbeat = (Heartbeat) ((CachedProvider) holderSource).get();
                    return new RequestManager(context, database, diskCache, sdkInfo, bundle, identityStore, ranker, filter, quotaTracker, requestQueue, heartbeat);
                }
            default:
                {
                    // Any id outside 0 to 5 lands here, and every one of the eleven fields must
                    // then be a CachedProvider at runtime.
                    FileStore fileStore = (FileStore) sessionProvider.get();
                    Downloader downloader = (Downloader) contextProvider.get();
                    Scheduler scheduler = (Scheduler) packageProvider.get();
                    Watchdog watchdog = (Watchdog) ((CachedProvider) componentFactory).get();
                    AudioState audioState = (AudioState) ((CachedProvider) switchSupplier).get();
                    MetricsCollector metrics = (MetricsCollector) ((CachedProvider) lookupSource).get();
                    Decoder decoder = (Decoder) ((CachedProvider) serviceSource).get();
                    KeyValueStore keyValueStore = (KeyValueStore) ((CachedProvider) sharedProvider).get();
                    JobQueue jobQueue = (JobQueue) ((CachedProvider) dataSource).get();
                    EventHandler eventHandler = (EventHandler) ((CachedProvider) parentSwitch).get();
                    BatchCollector batchCollector = (BatchCollector) ((CachedProvider) holderSource).get();
                    return new Pipeline(fileStore, downloader, scheduler, watchdog, audioState, metrics, decoder, keyValueStore, jobQueue, eventHandler, batchCollector);
                }
        }
    }

    /**
     * Layout for id 1 and createAudioComponent: two LoggingModules, a RouteModule, a DeviceModule
     * and a SetModule, with the rest CachedProviders apart from sharedProvider.
     */
    public SwitchingProvider(LoggingModule componentFactory, LoggingModule switchSupplier, CachedProvider sessionProvider, ValueProvider sharedProvider, RouteModule lookupSource, DeviceModule serviceSource, CachedProvider contextProvider, SetModule dataSource, CachedProvider packageProvider, CachedProvider parentSwitch, CachedProvider holderSource) {
        id = 1;
        this.componentFactory = componentFactory;
        this.switchSupplier = switchSupplier;
        this.sessionProvider = sessionProvider;
        this.sharedProvider = sharedProvider;
        this.lookupSource = lookupSource;
        this.serviceSource = serviceSource;
        this.contextProvider = contextProvider;
        this.dataSource = dataSource;
        this.packageProvider = packageProvider;
        this.parentSwitch = parentSwitch;
        this.holderSource = holderSource;
    }

    /**
     * Layout for id 4, the RequestDispatcher: switchSupplier is a PlaybackSettingsModule,
     * sharedProvider any ValueProvider, and all other fields CachedProviders.
     */
    public SwitchingProvider(PlaybackSettingsModule switchSupplier, CachedProvider sessionProvider, CachedProvider contextProvider, CachedProvider packageProvider, CachedProvider componentFactory, CachedProvider lookupSource, CachedProvider serviceSource, CachedProvider dataSource, CachedProvider parentSwitch, CachedProvider holderSource, ValueProvider sharedProvider) {
        id = 4;
        this.switchSupplier = switchSupplier;
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
        this.packageProvider = packageProvider;
        this.componentFactory = componentFactory;
        this.lookupSource = lookupSource;
        this.serviceSource = serviceSource;
        this.dataSource = dataSource;
        this.parentSwitch = parentSwitch;
        this.holderSource = holderSource;
        this.sharedProvider = sharedProvider;
    }

    /**
     * Layout for id 3, the StoreManager: three StoreModules, five CachedProviders, a
     * LoggingModule, an SdkModule and a PlaybackSettingsModule.
     */
    public SwitchingProvider(StoreModule componentFactory, StoreModule lookupSource, StoreModule serviceSource, CachedProvider sessionProvider, CachedProvider contextProvider, CachedProvider packageProvider, CachedProvider sharedProvider, CachedProvider dataSource, LoggingModule parentSwitch, SdkModule holderSource, PlaybackSettingsModule switchSupplier) {
        id = 3;
        this.componentFactory = componentFactory;
        this.lookupSource = lookupSource;
        this.serviceSource = serviceSource;
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
        this.packageProvider = packageProvider;
        this.sharedProvider = sharedProvider;
        this.dataSource = dataSource;
        this.parentSwitch = parentSwitch;
        this.holderSource = holderSource;
        this.switchSupplier = switchSupplier;
    }

    /**
     * Layout for id 2, the one createSessionState reads; an instance built here is what an id 0
     * instance needs as its parentSwitch.
     */
    public SwitchingProvider(CachedProvider sessionProvider, SdkModule componentFactory, CachedProvider contextProvider, ContextModule lookupSource, CachedProvider packageProvider, CachedProvider serviceSource, TimeoutModule sharedProvider, CachedProvider dataSource, ConfigModule parentSwitch, PlaybackSettingsModule switchSupplier, CachedProvider holderSource) {
        id = 2;
        this.sessionProvider = sessionProvider;
        this.componentFactory = componentFactory;
        this.contextProvider = contextProvider;
        this.lookupSource = lookupSource;
        this.packageProvider = packageProvider;
        this.serviceSource = serviceSource;
        this.sharedProvider = sharedProvider;
        this.dataSource = dataSource;
        this.parentSwitch = parentSwitch;
        this.switchSupplier = switchSupplier;
        this.holderSource = holderSource;
    }

    /**
     * Takes the id as an argument; get() treats 5 as the RequestManager layout and any value
     * outside 0 to 5 as the Pipeline layout.
     */
    public SwitchingProvider(CachedProvider sessionProvider, CachedProvider contextProvider, CachedProvider packageProvider, ValueProvider componentFactory, ValueProvider switchSupplier, CachedProvider lookupSource, ValueProvider serviceSource, CachedProvider sharedProvider, CachedProvider dataSource, CachedProvider parentSwitch, CachedProvider holderSource, byte id) {
        this.id = id;
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
        this.packageProvider = packageProvider;
        this.componentFactory = componentFactory;
        this.switchSupplier = switchSupplier;
        this.lookupSource = lookupSource;
        this.serviceSource = serviceSource;
        this.sharedProvider = sharedProvider;
        this.dataSource = dataSource;
        this.parentSwitch = parentSwitch;
        this.holderSource = holderSource;
    }
}
