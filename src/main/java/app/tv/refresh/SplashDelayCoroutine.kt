/*
 * Suspends the caller's coroutine for one second and returns nothing.
 */
package app.tv.refresh

import kotlinx.coroutines.delay

internal object SplashDelayCoroutine {
    suspend operator fun invoke() {
        delay(1_000)
    }
}
