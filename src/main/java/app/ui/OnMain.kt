package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs [task], a decompiled suspend lambda of a scope (for example `DimUnhandledKeysJob`), on the main thread. */
@Suppress("UNCHECKED_CAST")
suspend fun onMain(task: Function2<*, *, *>) {
    withContext(Dispatchers.Main, task as suspend CoroutineScope.() -> Any?)
}
