/*
 * Passes WorkSources.source and a WorkManagerLoadBlock for the activity to c0_2.l.
 */
package app.tv.toast

import app.ui.WorkSources
import fr.selleren.atv.app.TvActivity
import yh.c0_2

suspend fun loadWorkManagerCoroutine(activity: TvActivity) {
    c0_2.l(WorkSources.source, WorkManagerLoadBlock(activity, null))
}
