/*
 * Clears stored history for live content through DetailsRepository, then refreshes visibility with
 * the shared view model on the main context. The refresh starts only once deleteHistory has
 * returned.
 */
package app.flow

import app.data.DetailsRepository
import app.movie.ContentType
import app.di.InjectionHolder
import app.ui.withMainContext
import fr.selleren.atv.scenes.live.LiveTvViewModel
import kotlinx.coroutines.CoroutineScope
import org.kodein.di.direct
import org.kodein.di.instance

class LiveSourceRefresher(private val viewModelLazy: Lazy<LiveTvViewModel>) {
    suspend fun run(scope: CoroutineScope) {
        val detailsRepository = InjectionHolder.injection.direct.instance<DetailsRepository>()

        detailsRepository.deleteHistory(ContentType.Live)

        withMainContext {
            VisibilityRefresh(viewModelLazy).run()
        }
    }
}
