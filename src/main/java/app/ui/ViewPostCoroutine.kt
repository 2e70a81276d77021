package app.ui

import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ItemBridgeAdapter
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Emits the selected view holder, then every later selection, until the channel closes
suspend fun BaseGridView.viewPost(
    scope: ProducerScope<ItemBridgeAdapter.ViewHolder>
) {
    val viewObserver = ViewHolderAttachListener(scope)
    post {
        val selected = findViewHolderForAdapterPosition(selectedPosition)
        if (selected is ItemBridgeAdapter.ViewHolder) {
            scope.trySend(selected)
        }
    }
    post {
        addOnChildViewHolderSelectedListener(viewObserver)
    }
    scope.awaitClose {
        post { removeOnChildViewHolderSelectedListener(viewObserver) }
    }
}
