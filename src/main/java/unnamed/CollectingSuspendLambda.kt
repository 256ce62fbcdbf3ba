/*
 * Runs as a resumable coroutine body: `label` records the suspension point reached, and the
 * `saved*` fields, `iterator` and `hash` carry locals across each suspension. On resume, the
 * branch for the current label restores those locals and continues from there. The first pass
 * reads data from `source`, keeps its value in a `ValueRef` and runs each task from
 * `builder.initTasks` in order with a shared `InitContext`. It then clears the task list, sets the
 * `SharedFlag` while holding the `SharedCollectorImpl` lock, and finally combines the value's hash
 * with the coordinator's current version.
 */
package unnamed

import java.io.Serializable

// Reads the initial data, runs the pending init tasks, marks initialization done under the lock
// and returns the data together with its hash and version.
class CollectingSuspendLambda(
    @JvmField val source: TextPrefsSource,
    @JvmField val builder: ApiClientBuilder,
    completion: ContinuationRef?
) : SuspendLambdaBase(1, completion), UnaryFunction {
    @JvmField var savedFourth: Any? = null
    @JvmField var iterator: Iterator<*>? = null
    /**
     * Holds the value's hash across the final suspension so the label-4 branch can build the
     * result.
     */
    @JvmField var hash = 0
    @JvmField var label: Byte = 0
    /**
     * The saved slots change meaning per label: at labels 1 and 2 `savedFirst` is the collector,
     * at 3 it is the flag, and at 4 it is the value.
     */
    @JvmField var savedFirst: Any? = null
    @JvmField var savedSecond: Serializable? = null
    @JvmField var savedThird: Any? = null

    /**
     * Builds a fresh instance bound to `p1` as completion and starts it at label 0, so this
     * instance's saved state is never reused.
     */
    override fun invoke(p1: Any?): Any? =
        (create(p1 as ContinuationRef?) as CollectingSuspendLambda).invokeSuspend(Unit)

    override fun create(completion: ContinuationRef?): ContinuationRef =
        CollectingSuspendLambda(source, builder, completion)

    /**
     * `p1` is `Unit` on the first start, or the resumed value; `throwOnFailure` rethrows a failure
     * delivered on resume.
     */
    override fun invokeSuspend(p1: Any?): Any? {
        var result = p1
        val state = label.toInt()
        val builder = this.builder
        val source = this.source
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val hash: Int
        val value: Any?
        if (state == 4) {
            hash = this.hash
            value = savedFirst
            ResultChecks.throwOnFailure(result)
        } else {
            val lockHolder: SharedCollector
            val delegate: ValueRef
            val sharedState: SharedFlag
            // Label 3 means the lock was acquired after suspending.
            if (state == 3) {
                lockHolder = savedThird as SharedCollector
                delegate = savedSecond as ValueRef
                sharedState = savedFirst as SharedFlag
                ResultChecks.throwOnFailure(result)
            } else {
                val shared: SharedCollector
                var tasksIterator: Iterator<*>? = null
                var initContext: InitContext? = null
                // Label 2 means a task suspended mid-loop; the saved iterator resumes after that
                // task, so earlier tasks do not run again.
                if (state == 2) {
                    tasksIterator = this.iterator
                    initContext = savedFourth as InitContext
                    delegate = savedThird as ValueRef
                    sharedState = savedSecond as SharedFlag
                    shared = savedFirst as SharedCollector
                    ResultChecks.throwOnFailure(result)
                } else {
                    val ref: ValueRef
                    if (state == 1) {
                        ref = savedFourth as ValueRef
                        delegate = savedThird as ValueRef
                        sharedState = savedSecond as SharedFlag
                        shared = savedFirst as SharedCollector
                        ResultChecks.throwOnFailure(result)
                    } else if (state == 0) {
                        ResultChecks.throwOnFailure(result)
                        shared = SharedCollectorImpl()
                        sharedState = SharedFlag()
                        ref = ValueRef()
                        savedFirst = shared
                        savedSecond = sharedState
                        savedThird = ref
                        // The same `ValueRef` fills both `savedThird` and `savedFourth`, so
                        // `delegate` and `ref` are one object on every path.
                        savedFourth = ref
                        label = 1
                        result = source.readData(true, this)
                        if (result === suspended) {
                            return suspended
                        }
                        delegate = ref
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // `readData` yields a `HashedResult`; only its value is kept.
                    ref.value = (result as HashedResult).value
                    initContext = InitContext(shared, sharedState, delegate, source)
                    // A null task list leaves `tasksIterator` null, and the loop is skipped.
                    val tasks = builder.initTasks as List<*>?
                    if (tasks != null) {
                        tasksIterator = tasks.iterator()
                    }
                }
                if (tasksIterator != null) {
                    while (tasksIterator.hasNext()) {
                        val task = tasksIterator.next() as BinaryFunction
                        savedFirst = shared
                        savedSecond = sharedState
                        savedThird = delegate
                        // Locals are saved before each task call, because any task may suspend and
                        // resume at label 2.
                        savedFourth = initContext
                        this.iterator = tasksIterator
                        label = 2
                        if (task.invoke(initContext, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Clearing the list means a later run using the same builder finds no tasks.
                builder.initTasks = null
                savedFirst = sharedState
                savedSecond = delegate
                savedThird = shared
                savedFourth = null
                this.iterator = null
                // Label 3 is set before `lock`, so a suspended lock resumes with `lockHolder`
                // restored from `savedThird`.
                label = 3
                val impl = shared as SharedCollectorImpl
                lockHolder = impl
                if (impl.lock(this) === suspended) {
                    return suspended
                }
            }
            // The `finally` releases the lock even if setting the flag throws.
            try {
                sharedState.value = true
            } finally {
                (lockHolder as SharedCollectorImpl).unlock(null)
            }
            value = delegate.value
            // A null value hashes to 0.
            hash = value?.hashCode() ?: 0
            val coordinator = source.coordinator()
            savedFirst = value
            savedSecond = null
            savedThird = null
            this.hash = hash
            label = 4
            val version: Any? = coordinator.currentVersion()
            if (version === suspended) {
                return suspended
            }
            result = version
        }
        // The version must be a `Number`; for example, version 7 yields `HashedResult(hash, 7,
        // value)`.
        val intValue = (result as Number).toInt()
        return HashedResult(hash, intValue, value)
    }
}
