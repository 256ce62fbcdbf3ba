package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** The coroutine continuation under the name TaskSuspendLambda uses. */
typealias ContinuationRef = Continuation<Any?>

/** The coroutine scope a launched body receives, under the name TaskSuspendLambda uses. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope

/**
 * Base of a coroutine body written as a state machine (Kotlin's SuspendLambda): create copies the
 * body for a completion, invokeSuspend runs it with the raw result (a value or a failure), and a
 * resume after a suspension runs it again and hands the outcome to the completion.
 */
abstract class SuspendLambdaBase(@JvmField val arity: Int, @JvmField val completion: ContinuationRef?) : ContinuationRef {
    abstract fun create(completion: ContinuationRef?, value: Any?): ContinuationRef

    abstract fun invokeSuspend(p1: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: kotlin.Result<Any?>) {
        val raw = result.exceptionOrNull()?.let { ResultChecks.failure(it) } ?: result.getOrNull()
        val outcome = try {
            invokeSuspend(raw).also { if (it === SuspendMarker.COROUTINE_SUSPENDED) return }
        } catch (e: Throwable) {
            completion!!.resumeWith(kotlin.Result.failure(e))
            return
        }
        completion!!.resumeWith(kotlin.Result.success(outcome))
    }
}
