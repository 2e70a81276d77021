package app.tv.toast

import android.content.Intent
import app.epg.flow.ChangeWatcher
import fr.selleren.atv.app.TvActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Opens the movie or episode that a new intent names (a `nextv://resume?...` link), if any. */
suspend fun openIntentContent(intent: Intent, activity: TvActivity) {
    val source = ChangeWatcher.watch(intent).getOrNull() ?: return
    @Suppress("UNCHECKED_CAST")
    val navigation = ContentNavigationCoroutine(source, activity, null) as suspend CoroutineScope.() -> Unit
    withContext(Dispatchers.Main, navigation)
}
