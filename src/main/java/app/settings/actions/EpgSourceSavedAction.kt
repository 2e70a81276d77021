package app.settings.actions

import fr.selleren.atv.scenes.settings.EpgSourcePage
import kotlinx.coroutines.CoroutineScope

/** Once a source of [page] is saved (EpgSourceSyncCoroutine): its rows are built again, now with sync and delete. */
class EpgSourceSavedAction(private val page: EpgSourcePage) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        page.reload()
    }
}
