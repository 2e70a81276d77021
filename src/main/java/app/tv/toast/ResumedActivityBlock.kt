package app.tv.toast

import app.access.PlatformHooks
import app.di.eagerInject
import fr.selleren.atv.app.TvActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Runs each time the TV activity resumes: the platform hooks scan the activity's display again
 * (the display mode may have changed while it was away).
 */
class ResumedActivityBlock(private val activity: TvActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        eagerInject<PlatformHooks>().onResume()
    }
}
