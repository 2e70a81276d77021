package app.scene

import app.data.ContentSource
import app.movie.ContentType
import fr.selleren.atv.scenes.vod.VodViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart

/**
 * Follows the source changes for a content type, starting with an initial load,
 * and maps the latest source to rows.
 */
class FetchResultsContinuation(
    private val model: VodViewModel,
    private val state: ContentType,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(s: CoroutineScope) {
        val changes = model.sourceChanges.observe(state)
        changes
            .onStart(CollectFlowContinuation(state))
            .flatMapLatest(o1.t_2(18, null) as suspend (Any?) -> Flow<ContentSource?>)
            .collectLatest(MapResultsContinuation(model, state))
    }
}
