/*
 * Shows VOD results by submitting paging data to the fragment's grid, then loading the grid and
 * focus on the main thread.
 */
package app.scene

import androidx.paging.PagingData
import app.ui.binding.SearchGridBaseBinding
import app.ui.withMainContext
import fr.selleren.atv.scenes.vod.VodViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun PagingData<Any>.launchVodScreen(
    scope: CoroutineScope,
    fragment: FocusModule,
    binding: SearchGridBaseBinding,
    resultPos: Int?,
    model: VodViewModel
) {

    // submitData suspends while the data is collected, so it runs in its own coroutine and
    // loadGridAndFocus does not wait for it.
    scope.launch {
        fragment.subscribeGroups(this@launchVodScreen)
    }
    withMainContext {
        binding.loadGridAndFocus(resultPos, model)
    }
}
