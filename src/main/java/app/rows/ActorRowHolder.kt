/*
 * A grid row holder whose state wait starts a loader and a state collector, both children of one
 * scope.
 */
package app.rows

import androidx.leanback.widget.ObjectAdapter
import app.ui.binding.HorizontalGridBaseBinding
import kotlinx.coroutines.coroutineScope

class ActorRowHolder(binding: HorizontalGridBaseBinding) : BaseGridViewHolder(binding) {
    /**
     * This suspends until both launched jobs finish, because coroutineScope waits for all of its
     * children.
     */
    override suspend fun awaitState() {
        coroutineScope {
            ActorRowStarter(this@ActorRowHolder).start(this)
        }
    }

    companion object {
        suspend fun refreshRow(row: ActorRowHolder) {
            coroutineScope {
                RowLoader(row).load()
            }
        }
    }

    val bridge = androidx.leanback.widget.b_2()

    /**
     * The adapter that ActorRowAdapterBinder installs is built from this same bridge instance.
     */
    override fun getItemBridge(): ObjectAdapter = bridge
}
