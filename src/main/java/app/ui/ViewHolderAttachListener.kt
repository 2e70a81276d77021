package app.ui

import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import app.logging.Logger as AppLogger
import kotlinx.coroutines.channels.ProducerScope

class ViewHolderAttachListener(
    private val scope: ProducerScope<ItemBridgeAdapter.ViewHolder>
) : OnChildViewHolderSelectedListener() {
    override fun onChildViewHolderSelected(
        parent: RecyclerView,
        viewHolder: RecyclerView.ViewHolder?,
        position: Int,
        subposition: Int
    ) {
        kotlin.runCatching {
            val viewHolder = viewHolder as ItemBridgeAdapter.ViewHolder
            scope.trySend(viewHolder).getOrThrow()
        }.onFailure {
            if (it !is NullPointerException) {
                AppLogger.error(message = "Failed to send a viewholder", throwable = it)
            }
        }
    }
}
