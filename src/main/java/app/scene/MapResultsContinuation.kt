package app.scene

import app.home.ui.ActionState
import app.data.ContentSource
import app.movie.ContentType
import fr.selleren.atv.scenes.vod.VodViewModel

/**
 * Loads the categories of a source and publishes them as rows.
 */
class MapResultsContinuation(
    private val model: VodViewModel,
    private val type: ContentType,
) : suspend (ContentSource?) -> Unit {

    override suspend fun invoke(categories: ContentSource?) {
        if (categories == null) {
            model.rows.value = emptyList()
            return
        }
        val rows = model.rows
        val result = model.mediaRepository.loadCategories(categories, type)
        val items = result.getOrElse { emptyList() }
            .mapNotNull { category -> if (category.visibility?.visible != false) ActionState.Ready(category) else null }
        // Hidden categories are skipped; a trailing Loading row is always appended.
        rows.value = items + listOf(ActionState.Loading)
    }
}
