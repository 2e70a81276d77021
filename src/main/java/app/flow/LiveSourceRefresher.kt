package app.flow

import app.data.DetailsRepository
import app.movie.ContentType
import app.data.InjectionHolder
import app.ui.binding.withMainContext
import fr.selleren.atv.scenes.live.LiveTvViewModel
import kotlinx.coroutines.CoroutineScope
import org.kodein.di.direct
import org.kodein.di.instance

class LiveSourceRefresher(private val viewModelLazy: Lazy<LiveTvViewModel>) {
    suspend fun run(scope: CoroutineScope) {
        val detailsRepository = InjectionHolder.injection.direct.instance<DetailsRepository>()

        detailsRepository.refresh(ContentType.Live)

        withMainContext {
            PlayerController(viewModelLazy).run()
        }
    }
}
