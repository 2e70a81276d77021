package app.ui

import kotlinx.coroutines.CoroutineScope

/** Runs [task], a decompiled suspend lambda of a scope (for example `DimUnhandledKeysJob`), on the main thread. */
@Suppress("UNCHECKED_CAST")
suspend fun onMain(task: Function2<*, *, *>) {
    withUi(task as suspend CoroutineScope.() -> Any?)
}
