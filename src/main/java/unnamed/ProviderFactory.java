/*
 * A single factory class for four session types, chosen by variant. Each constructor fixes variant
 * at 0 to 3 and fills the same nine provider fields in its own parameter order. get() switches on
 * variant, casts the fields to the types that constructor accepted, pulls a value from each, and
 * builds a SearchSession, PlaybackSession, SyncSession or ProcessingSession. Nothing is cached, so
 * every get() re-queries the providers and returns a new object.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ProviderFactory implements Provider2 {
	// Selects which object is built; set by the constructor that was used.
	public final byte variant;
	public final InstanceProvider providerA;
	public final InstanceProvider providerB;
	public final InstanceProvider providerC;
	public final Provider2 providerD;
	public final InstanceProvider providerE;
	public final InstanceProvider providerF;
	public final Provider2 providerG;
	public final Provider2 providerH;
	public final Provider3 providerI;

	@Override
	public final Object get() {
		// Each branch's casts rely on the matching constructor. For example, providerG is a
		// ValueHolder in variant 1 but an AppComponent in the others, so reading a field as
		// another variant's type throws ClassCastException.
		switch (this.variant) {
			case 0: {
				Executor executor = (Executor)this.providerA.get();
				Context context = ((AppComponent)this.providerG).getContext();
				// The weak context reference is read straight from providerH's contextHolder field
				// rather than through get(), then passed to SessionLookup.requireNonNull.
				WeakReference contextRef = ((AppComponent)this.providerH).contextHolder.reference;
				SessionLookup.requireNonNull(contextRef);
				// The scheduler is always the shared Schedulers.BACKGROUND and does not come from
				// any provider.
				TaskScheduler scheduler = Schedulers.BACKGROUND;
				SessionLookup.requireNonNull(scheduler);
				Parameters parameters = (Parameters)this.providerB.get();
				ScheduledExecutorService executorService = (ScheduledExecutorService)this.providerC.get();
				ConnectionPool connectionPool = (ConnectionPool)this.providerE.get();
				IGoogleResponse response = ((AppComponent)this.providerD).getAdResponse();
				// In variant 0, providerI is a ModuleProvider, and the set from its setProvider is
				// wrapped in a new ListenerHolder.
				Set set = ((ModuleProvider)this.providerI).setProvider.get();
				ListenerHolder listeners = new ListenerHolder(set);
				Config config = (Config)this.providerF.get();
				SearchSession result = new SearchSession(executor, context, contextRef, scheduler, parameters, executorService, connectionPool, response, listeners, config);
				return result;
			}
			case 1: {
				// In variant 1 the context, view descriptor and ad tag URL are fixed values held
				// in ValueHolder fields and read directly, not through get().
				Context context = (Context)((ValueHolder)this.providerG).value;
				ViewDescriptor viewDescriptor = (ViewDescriptor)((ValueHolder)this.providerH).value;
				String adTagUrl = (String)((ValueHolder)this.providerI).value;
				PlayerConfig playerConfig = (PlayerConfig)this.providerA.get();
				LocalCache localCache = (LocalCache)this.providerB.get();
				StreamConfig streamConfig = (StreamConfig)this.providerC.get();
				IGoogleResponse adResponse = ((AppComponent)this.providerD).getAdResponse();
				TimeSource timeSource = (TimeSource)this.providerE.get();
				AppConfig config = (AppConfig)this.providerF.get();
				PlaybackSession playbackSession = new PlaybackSession(context, viewDescriptor, adTagUrl, playerConfig, localCache, streamConfig, adResponse, timeSource, config);
				return playbackSession;
			}
			case 2: {
				Context context = ((AppComponent)this.providerG).getContext();
				// The session id comes from the SessionState that providerH's inner provider
				// supplies, which is fetched apart from the SessionState that providerB returns
				// below.
				String sessionId = ((SessionState)((SessionProvider)this.providerH).provider.get()).metadata.sessionId;
				SessionLookup.requireNonNull(sessionId);
				String adTagUrl = (String)this.providerA.get();
				SessionState sessionState = (SessionState)this.providerB.get();
				Repository repository = (Repository)this.providerC.get();
				Transport playbackService = ((SwitchSupplier)this.providerD).getPlaybackService();
				MetricsStore metricsStore = (MetricsStore)this.providerE.get();
				ConfigSource configSource = (ConfigSource)this.providerF.get();
				// Here providerI is an InstanceProvider, despite its Provider3 field type. Its
				// Long result is unboxed, so a null value throws NullPointerException.
				long duration = (Long)((InstanceProvider)this.providerI).get();
				SyncSession syncSession = new SyncSession(context, sessionId, adTagUrl, sessionState, repository, playbackService, metricsStore, configSource, duration);
				return syncSession;
			}
			default: {
				Resolver resolver = (Resolver)this.providerA.get();
				IGoogleResponse adResponse = ((AppComponent)this.providerD).getAdResponse();
				String sessionId = ((SessionState)((SessionProvider)this.providerH).provider.get()).metadata.sessionId;
				SessionLookup.requireNonNull(sessionId);
				String string2 = (String)this.providerB.get();
				Context context = ((AppComponent)this.providerG).getContext();
				// In variant 3, providerI is a SwitchSupplier, and only its component's registry
				// field is used.
				Registry registry = (Registry)((SwitchSupplier)this.providerI).component.registry;
				Dispatcher dispatcher = (Dispatcher)this.providerC.get();
				Clock clock = (Clock)this.providerE.get();
				TimeSource content = (TimeSource)this.providerF.get();
				ProcessingSession session = new ProcessingSession(resolver, adResponse, sessionId, string2, context, registry, dispatcher, clock, content);
				return session;
			}
		}
	}

	/**
	 * Variant 3 builds a ProcessingSession. providerD and providerG are AppComponent, providerH a
	 * SessionProvider and providerI a SwitchSupplier.
	 */
	public ProviderFactory(InstanceProvider providerA, AppComponent providerD, SessionProvider providerH, InstanceProvider providerB, AppComponent providerG, SwitchSupplier providerI, InstanceProvider providerC, InstanceProvider providerE, InstanceProvider providerF) {
		this.variant = 3;
		this.providerA = providerA;
		this.providerD = providerD;
		this.providerH = providerH;
		this.providerB = providerB;
		this.providerG = providerG;
		this.providerI = providerI;
		this.providerC = providerC;
		this.providerE = providerE;
		this.providerF = providerF;
	}

	/**
	 * Variant 2 builds a SyncSession. providerD is a SwitchSupplier, providerH a SessionProvider
	 * and providerI an InstanceProvider for the duration.
	 */
	public ProviderFactory(AppComponent providerG, SessionProvider providerH, InstanceProvider providerA, InstanceProvider providerB, InstanceProvider providerC, SwitchSupplier providerD, InstanceProvider providerE, InstanceProvider providerF, InstanceProvider providerI) {
		this.variant = 2;
		this.providerG = providerG;
		this.providerH = providerH;
		this.providerA = providerA;
		this.providerB = providerB;
		this.providerC = providerC;
		this.providerD = providerD;
		this.providerE = providerE;
		this.providerF = providerF;
		this.providerI = providerI;
	}

	/**
	 * Variant 1 builds a PlaybackSession. providerG, providerH and providerI are ValueHolder
	 * values, and providerD is an AppComponent.
	 */
	public ProviderFactory(ValueHolder providerG, ValueHolder providerH, ValueHolder providerI, InstanceProvider providerA, InstanceProvider providerB, InstanceProvider providerC, AppComponent providerD, InstanceProvider providerE, InstanceProvider providerF) {
		this.variant = 1;
		this.providerG = providerG;
		this.providerH = providerH;
		this.providerI = providerI;
		this.providerA = providerA;
		this.providerB = providerB;
		this.providerC = providerC;
		this.providerD = providerD;
		this.providerE = providerE;
		this.providerF = providerF;
	}

	/**
	 * Variant 0 builds a SearchSession. providerD, providerG and providerH are AppComponent, and
	 * providerI is a ModuleProvider.
	 */
	public ProviderFactory(InstanceProvider providerA, AppComponent providerG, AppComponent providerH, InstanceProvider providerB, InstanceProvider providerC, InstanceProvider providerE, AppComponent providerD, ModuleProvider providerI, InstanceProvider providerF) {
		this.variant = 0;
		this.providerA = providerA;
		this.providerG = providerG;
		this.providerH = providerH;
		this.providerB = providerB;
		this.providerC = providerC;
		this.providerE = providerE;
		this.providerD = providerD;
		this.providerI = providerI;
		this.providerF = providerF;
	}
}
