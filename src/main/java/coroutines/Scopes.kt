package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The app-wide scope as the decompiled jobs name it (HomeUiLoader). */
object Scopes {
    /** Launches [task], a decompiled suspend lambda of a scope, in the application's scope (app.ui's runScoped). */
    @Suppress("UNCHECKED_CAST")
    fun runScoped(task: Function2<*, *, *>): Job = app.ui.runScoped(task as suspend CoroutineScope.() -> Unit)
}
