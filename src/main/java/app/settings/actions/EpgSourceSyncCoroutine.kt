/*
 * Syncs the page's current EPG source through its repository while the loading flag is raised.
 * Success clears the flag and runs EpgSourceSavedAction on the main thread. Failure clears it and
 * builds an error toast from the exception message, falling back to "Unknown error".
 */
package app.settings.actions

import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.settings.EpgSourcePage
import kotlinx.coroutines.CoroutineScope
import app.tv.toast.TvToast
import app.overlay.showToast
import app.ui.withMainContext as onMain

class EpgSourceSyncCoroutine(private val page: EpgSourcePage) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        page.loading.value = true
        val repository = page.epgRepository
        val result = repository.sync(page.currentSource)
        if (result.isSuccess) {
            page.loading.value = false
            onMain(EpgSourceSavedAction(page))
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            page.loading.value = false
            val title = page.getString(R.string.an_error_occured, "")
            val message = error.message ?: "Unknown error"
            showToast { TvToast(R.drawable.ic_error_outlined, title, message) }
        }
    }
}
