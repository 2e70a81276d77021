package app.scene

import androidx.lifecycle.viewModelScope
import app.data.ItemLoader
import app.home.ui.ActionState
import app.list.TransformedFlow
import app.movie.ContentType
import app.ui.toPagingSource
import fr.selleren.atv.scenes.vod.VodViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf

/**
 * Reacts to a selected action: clears the pages for [ActionState.Loading], or loads the
 * pages of the selected category for [ActionState.Ready].
 */
class RequestItemContinuation(
    private val model: VodViewModel,
) : suspend (ActionState) -> Unit {

    override suspend fun invoke(kill: ActionState) {
        if (kill is ActionState.Loading) {
            model.uiState.value = o1.h3_2.c
            return
        }
        if (kill !is ActionState.Ready) {
            return
        }
        val repository: ItemLoader = when (kill.item.type) {
            ContentType.Series -> model.vodRepository
            ContentType.Movies -> model.repository
            ContentType.Live -> error("")
        }
        val pages = repository.cache.fetchList(kill.item.identifier, Int.MAX_VALUE)
            .mapCatching { it.toPagingSource() }
            .mapCatching { source ->
                TransformedFlow(o1.z1_2(o1.f3_2({ source }, null), null, o1.g3_2()).f, 5)
            }
        // A failed lookup falls back to the empty page stream.
        of.i0_2.k(pages.getOrElse { flowOf(o1.h3_2.c) }, model.viewModelScope)
            .collectLatest(PagingDataContinuation(model))
    }
}
