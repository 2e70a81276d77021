/*
 * Resolves the work scheduler (a RefreshScheduler) from the Kodein container and shows a
 * RefreshStatusToaster toast for each refresh status its signals carry (a newer status replaces
 * one still being handled).
 */
package app.tv.toast

import fr.selleren.atv.app.TvActivity
import fr.selleren.work.RefreshScheduler
import app.di.InjectionHolder
import app.work.WorkScheduler as PlaylistRepository
import org.kodein.di.instance
import kotlinx.coroutines.flow.collectLatest

suspend fun observeWorkTasksCoroutine(activity: TvActivity) {
    val injection = InjectionHolder.injection
    val with = injection.di
    val on: PlaylistRepository by with.instance()
    @Suppress("UNCHECKED_CAST")
    (on as RefreshScheduler).signals.collectLatest(RefreshStatusToaster(activity, null) as suspend (Any?) -> Unit)
}
