/*
 * Wraps the activity in a ResumedActivityBlock and runs it in a scope of its own.
 */
package app.tv.toast

import fr.selleren.atv.app.TvActivity
import kotlinx.coroutines.coroutineScope

suspend fun runOnStartCoroutine(activity: TvActivity) {
    coroutineScope(ResumedActivityBlock(activity))
}
