/*
 * Runs one of several suspend bodies chosen by `caseIndex`, each acting on `target`, which holds
 * the receiver object for that case. `invoke` first calls `create` to get a fresh instance
 * carrying the same case and target, then starts it with `Unit`. Every case except case 3 has at
 * most one suspension point and uses `flag` as a started marker. The first pass sets `flag` just
 * before the suspending call, and a resume sees `flag` true, rethrows any delivered failure and
 * returns or finishes with the resumed value. In case 3, `flag` instead holds the boolean to store
 * and `target` holds the request.
 */
package unnamed

import com.taldario.arabicbanglaquran.App

import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

// Several suspend lambdas share this class; caseIndex selects which body runs.
class TaskSuspendLambda : SuspendLambdaBase, BinaryFunction {
    /**
     * Values 0 to 6 each select a body; any other value runs the last body, which treats `target`
     * as a `QuranDataProvider`, and `create` passes 7 for it.
     */
    @JvmField val caseIndex: Byte
    /**
     * True once the body has reached its suspending call; in case 3 it is the value written into
     * the request attributes.
     */
    @JvmField var flag = false
    @JvmField var target: Any? = null

    /**
     * Used by every case except 3; `p1` becomes the target.
     */
    constructor(p1: Any?, p2: ContinuationRef?, caseIndex: Byte) : super(2, p2) {
        this.caseIndex = caseIndex
        target = p1
    }

    /**
     * Builds a case-3 instance; its target is filled in later by `create` from the `invoke`
     * argument.
     */
    constructor(p1: Boolean, p2: ContinuationRef?) : super(2, p2) {
        caseIndex = 3
        flag = p1
    }

    /**
     * Case 3 always returns `Unit`; the other cases return whatever `invokeSuspend` returns, which
     * may be the suspension marker.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex.toInt()) {
        0 -> (create(p2 as ContinuationRef?, p1 as TaskScope) as TaskSuspendLambda).invokeSuspend(Unit)
        1 -> (create(p2 as ContinuationRef?, p1 as CollectorScope) as TaskSuspendLambda).invokeSuspend(Unit)

        3 -> {
            (create(p2 as ContinuationRef?, p1 as SettingsRequest) as TaskSuspendLambda).invokeSuspend(Unit)
            Unit
        }
        2 -> (create(p2 as ContinuationRef?, p1 as TaskScope) as TaskSuspendLambda).invokeSuspend(Unit)
        4 -> (create(p2 as ContinuationRef?, p1 as TaskScope) as TaskSuspendLambda).invokeSuspend(Unit)
        5 -> (create(p2 as ContinuationRef?, p1 as TaskScope) as TaskSuspendLambda).invokeSuspend(Unit)
        6 -> (create(p2 as ContinuationRef?, p1 as TaskScope) as TaskSuspendLambda).invokeSuspend(Unit)
        else -> (create(p2 as ContinuationRef?, p1 as TaskScope) as TaskSuspendLambda).invokeSuspend(Unit)
    }

    /**
     * Only case 3 uses `value`, which becomes the new target; the other cases copy this instance's
     * target and ignore `value`.
     */
    override fun create(completion: ContinuationRef?, value: Any?): ContinuationRef = when (caseIndex.toInt()) {
        0 -> TaskSuspendLambda((target as ApiSession), completion, 0)
        1 -> TaskSuspendLambda((target as TextPrefsSource), completion, 1)
        3 -> {
            val createdLambda = TaskSuspendLambda(flag, completion)
            createdLambda.target = value
            createdLambda
        }
        2 -> TaskSuspendLambda((target as App), completion, 2)
        4 -> TaskSuspendLambda((target as DataCache), completion, 4)
        5 -> TaskSuspendLambda((target as ServiceHandle), completion, 5)
        6 -> TaskSuspendLambda((target as ClientState), completion, 6)
        else -> TaskSuspendLambda((target as QuranDataProvider), completion, 7)
    }

    override fun invokeSuspend(p1: Any?): Any? {
        var result = p1
        when (caseIndex.toInt()) {
            // Loads the session with argument 1 and returns the load's result directly, or the
            // suspension marker if it suspends.
            0 -> {
                val started = flag
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val session = target as ApiSession
                    flag = true
                    val mode = ApiSession.mode
                    val skipped = session.load(1, this)

                    val label0result = if (skipped === SuspendMarker.COROUTINE_SUSPENDED) SuspendMarker.COROUTINE_SUSPENDED else skipped
                    result = label0result
                }

                return result
            }
            // Waits for the source to finish `ensureLoaded`, then returns `Unit` whatever value
            // was produced.
            1 -> {
                val started = flag
                if (started) {
                    if (!started) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = target as TextPrefsSource
                    flag = true

                    val skipped = source.ensureLoaded(this)
                    if (skipped === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                }
                return Unit
            }

            // Stores `flag` under `ValidationKeys.flagKey` only if the key is absent, so an
            // existing value is kept. Nothing suspends here, so no started check is needed.
            3 -> {
                val bubbledCompile = target as SettingsRequest
                ResultChecks.throwOnFailure(result)
                val attributes = bubbledCompile.attributes
                val key = ValidationKeys.flagKey
                val expected = flag
                attributes.getOrPut(key) { expected }
                return Unit
            }
            // Builds the shared API client on first use, then runs a request against it and
            // returns the call's result.
            2 -> {
                val started = flag
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val data = (target as App).getData(3, 1)

                    // Builds the shared client once.
                    if (ApiClientHolder.instance == null) {
                        // The second null check inside the lock stops two threads that both saw
                        // null from each building a client.
                        synchronized(ApiClientHolder.lock) {
                            if (ApiClientHolder.instance == null) {
                                val builder = ApiClientBuilder(0)
                                builder.addInterceptor(ClientInterceptor(11))
                                builder.addKeyedInterceptor(DatabaseLog.key, ClientInterceptor(12))
                                ClientSetup.configure(builder, ClientConfig(data, 1))
                                val engineConfig = builder.engineConfig as UnaryFunction
                                val defaults = ClientState.defaults
                                val settings = EngineSettings()
                                settings.policy = RetryPolicy(3)
                                // The engine-config function is applied to the settings before the
                                // `ClientState` is built from them.
                                engineConfig.invoke(settings)
                                val state = ClientState(settings)
                                ApiClientHolder.instance = ApiClient(state, builder)
                            }
                        }
                    }
                    // The holder is read again after the block; if it is still null, the code
                    // reports `apiClient` as uninitialized and throws.
                    val client = ApiClientHolder.instance
                    if (client == null) {
                        LateinitChecks.uninitialized("apiClient")
                        throw NullPointerException()
                    }

                    // The URL string comes from the app data and is parsed into the new request,
                    // which is then paired with the client.
                    val url = (target as App).getData(3, 3)
                    val bubbledCompile = SettingsRequest()
                    val defaultKey = RequestKeys.defaultKey
                    UrlParser.applyUrl(bubbledCompile.url, url)
                    val method = RequestMethod.standard
                    bubbledCompile.method = method
                    val call = PreparedCall(bubbledCompile, client)

                    flag = true
                    val invokeBlock = call.execute(this)
                    val label0result = if (invokeBlock === SuspendMarker.COROUTINE_SUSPENDED) SuspendMarker.COROUTINE_SUSPENDED else invokeBlock
                    result = label0result
                }
                return result
            }
            // Collects the first element of the store's data flow.
            4 -> {
                val started = flag
                if (started) {
                    if (!started) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val currentBatch = (target as DataCache).store.source.getData()

                    flag = true
                    result = FlowOps.firstOrNull(currentBatch, this)

                    if (result === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                }

                // No element gives `EmptyValue.instance`; otherwise the element's `getOrNull()` is
                // returned.
                val value = result as OptionalValue?
                return if (value != null) value.getOrNull() else EmptyValue.instance
            }
            // Returns the client's fetch result, or the suspension marker if the fetch suspends.
            5 -> {
                val started = flag
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val data = (target as ServiceHandle).client
                    flag = true
                    val n = data.fetch(this)
                    result = if (n === SuspendMarker.COROUTINE_SUSPENDED) SuspendMarker.COROUTINE_SUSPENDED else n
                }
                return result
            }
            // Waits for the job tied to the state's context, then releases every session. The same
            // cleanup also runs when `join` throws or when a failure arrives on resume, and the
            // error is then rethrown, so sessions are released on every exit.
            6 -> {
                val state = target as ClientState
                val data = state.clients
                val started = flag
                if (started) {
                    if (!started) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        for ((_, value) in data) {
                            val session = value as ClientSession
                            session.pool.clear()
                            session.dispatcher.executor().shutdown()
                        }
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        val job = ServiceSession.job(state.context)
                        flag = true
                        // If `join` completes without suspending, control falls through to the
                        // cleanup loop below.
                        if (job.join(this) === SuspendMarker.COROUTINE_SUSPENDED) {
                            return SuspendMarker.COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        for ((_, value) in data) {
                            val session = value as ClientSession
                            session.pool.clear()
                            session.dispatcher.executor().shutdown()
                        }
                        throw e
                    }
                }
                // Runs once the job has finished, releasing every cached session.
                for ((_, value) in data) {
                    val session = value as ClientSession
                    session.pool.clear()
                    session.dispatcher.executor().shutdown()
                }
                return Unit
            }
            else -> {
                val started = flag
                if (started) {
                    if (!started) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // A null item list is reported as an uninitialized `textprefitems` and ends in
                    // a throw.
                    val listName = (target as QuranDataProvider).textPrefItems
                    if (listName == null) {
                        LateinitChecks.uninitialized("textprefitems")
                        throw NullPointerException()
                    }

                    // Only items of type 2 or 3 are stored as active texts.
                    val selected = ArrayList<Any?>()
                    for (item in listName) {
                        val type = (item as SearchField).kind
                        if (type != 2 && 3 != type) {
                            continue
                        }
                        selected.add(item)
                    }
                    // The selected items are copied into a `CopyOnWriteArrayList`, then mapped to
                    // `ActiveText` records carrying id, title and enabled state.
                    val snapshot = CopyOnWriteArrayList(selected)
                    val elementToBuild = ArrayList<ActiveText>()
                    for (entry in snapshot) {
                        val pref = entry as SearchField
                        elementToBuild.add(ActiveText(pref.id, pref.title, pref.enabled))
                    }

                    val provider = target as QuranDataProvider
                    val prefs = provider.prefs
                    val json = provider.json
                    val serializer = ActiveText.Companion.serializer()
                    // The list is encoded as JSON and saved under `activetexts` before any
                    // suspension, so the preference is written even if the later step suspends.
                    prefs.putString("activetexts", json.encode(ListSerializerWrapper(serializer, 0), elementToBuild))
                    val io = IoDispatcher.instance
                    val main = MainDispatcher.instance
                    // The content task built with case 3 is run on the main dispatcher through
                    // `withDispatcher`.
                    val writer = ContentSuspendTask((target as QuranDataProvider), null, 3)

                    // `flag` is set before the dispatch, so a resume takes the started path and
                    // only checks for failure.
                    flag = true
                    val invokeFileOperation = DispatcherOps.withDispatcher(main, writer, this)

                    if (invokeFileOperation === SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                }

                return Unit
            }
        }
    }
}
