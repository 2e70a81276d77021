/*
 * Resolves PlaylistRepository from the Kodein container and reads it through the activity's first
 * delegated property, which must hold a RefreshScheduler. It then passes that scheduler's signals,
 * wrapped by c0_2.w, to c0_2.l along with a RefreshStatusToaster.
 */
package app.tv.toast

import fr.selleren.atv.app.TvActivity
import fr.selleren.work.RefreshScheduler
import i2.InjectionHolder
import app.refresh.PlaylistRepository
import org.kodein.di.Instance
import org.kodein.type.generic
import yh.c0_2

suspend fun observeWorkTasksCoroutine(activity: TvActivity) {
    val injection = InjectionHolder.injection
    val with = injection.di
    val on = with.Instance(generic<PlaylistRepository>())
    c0_2.l(c0_2.w((on.provideDelegate(null, TvActivity.delegatedProperties[0]).value as RefreshScheduler).signals), RefreshStatusToaster(activity, null))
}
