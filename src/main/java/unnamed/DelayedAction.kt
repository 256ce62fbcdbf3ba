/*
 * Suspends the caller's coroutine for the given milliseconds without blocking its thread.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedAction {

    suspend operator fun invoke(delayMs: Long) {
        delay(delayMs)
    }
}
