/*
 * The members of app.ui's ViewHelpers functions as an object, for the Kotlin jobs of the live TV,
 * replay and catch-up screens that reach them as `ViewHelpers.x(...)` (a file facade cannot be
 * named so from Kotlin).
 */
package app.livetv

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

object LiveViewHelpers {
    /** Runs [block] on the main thread and hands back its result. */
    suspend fun <T> withMainContext(block: suspend CoroutineScope.() -> T): T = app.ui.withMainContext(block)

    /** Runs [task], a decompiled coroutine block (a SuspendLambda taking the scope), on the main thread. */
    @Suppress("UNCHECKED_CAST")
    suspend fun withUi(task: Continuation<*>): Any? = app.ui.withUi(task as suspend CoroutineScope.() -> Any?)

    /** Runs [block] on the main thread (the sign-in's submit, auth.callbacks.submitAuth). */
    suspend fun runOnMain(block: suspend CoroutineScope.() -> Unit) = app.ui.runOnMain(block)

    /** Posts [task] to the main thread. */
    fun postResult(task: () -> Any?) {
        android.os.Handler(android.os.Looper.getMainLooper()).post { task() }
    }
}
