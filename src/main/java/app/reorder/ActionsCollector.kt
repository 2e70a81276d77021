package app.reorder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

/** Shows each list of [ActionHolder.items] in the menu's grid. */
class ActionsCollector(private val holder: ActionHolder) {

    suspend fun run() {
        holder.items.collectLatest { list ->
            withContext(Dispatchers.Main) { holder.presenter.setItems(list, null) }
        }
    }
}
