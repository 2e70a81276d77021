/*
 * Sends each category's identifier and visibility to the settings repository, then passes the
 * current instant to the page channel.
 */
package app.scenes

import app.movie.Category
import fr.selleren.atv.scenes.customization.CustomizeViewModel
import kotlinx.datetime.Clock

class SaveCustomizationsAction(private val items: List<Category>, private val viewModel: CustomizeViewModel) {

    suspend operator fun invoke() {
        items.forEach {
            // Visibility must already be set on every category, since the non-null assertion
            // throws on the first null.
            viewModel.settingsRepository.value.fetchList(it.identifier, it.visibility!!)
        }
        viewModel.pageChannel.emit(Clock.System.now())
    }
}
