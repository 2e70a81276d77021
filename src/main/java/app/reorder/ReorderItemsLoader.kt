/*
 * Loads the channels of a group from CategoryRepository and publishes them to the dialog as
 * MovieFetcher items.
 */
package app.reorder

import app.catalog.CategoryRepository
import app.di.injection
import app.movie.Group
import org.kodein.di.direct
import org.kodein.di.instance

class ReorderItemsLoader(private val dialog: ReorderDialog) {

    suspend fun run(input: Group) {
        // A failed load shows an empty list
        val channels = injection.direct.instance<CategoryRepository>().getChannelsInCategory(
                input
        ).getOrDefault(emptyList())
        // Each item's id is the hashCode of the channel's uniqueId, widened to Long.
        val items = channels
                .map {
                  MovieFetcher(id = it.uniqueId.hashCode().toLong(), value = it, channel_name = it.name) }
        // The list is both stored and emitted; tryEmit on a MutableStateFlow always succeeds and
        // replaces the previous list.
        dialog.channels = items
        dialog.channelItems.tryEmit(items)
    }

}
