/*
 * Wraps the activity in a ResumedActivityBlock and passes it to SuspendRunner.execute.
 */
package app.tv.toast

import fr.selleren.atv.app.TvActivity
import h2.SuspendRunner

suspend fun runOnStartCoroutine(activity: TvActivity) {
    SuspendRunner.execute(ResumedActivityBlock(activity, null))
}
