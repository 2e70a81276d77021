/*
 * Waits 250 ms, loads the user groups from the current live model and maps each group to a
 * FlowedList named after it.
 */
package app.home

import app.movie.ContentType
import app.movie.UserGroup
import card.FlowedList
import fr.selleren.atv.scenes.root.RootScreenState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

class DelayedFetchJob(
    val state: RootScreenState,
) {
    suspend fun run(contentType: ContentType): List<Any?> {
        delay(250)
        val dbResult = state.liveModel.value
        // A failed load yields no groups and so an empty result.
        val groups = dbResult.loadGroups().getOrNull()?.filterIsInstance<UserGroup>() ?: emptyList()

        return groups.mapIndexed { index, group ->
            val loader = ItemsLoader(state, group)
            // The flow is cold, so a group's items load only when its flow is collected.
            FlowedList(flow<List<Any?>> { loader(this) }, group.name, HOME_GROUP_ROWS + index)
        }
    }
}
