/*
 * Starts two Default-dispatcher coroutines in the receiving scope: a one-off channel load, and a
 * collector that passes each selection/channels pair to UpdateSelectionCoroutine.
 */
package app.flow

import app.ui.withMainContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.movie.Group

class ServiceStarter(private val owner: ServiceContext) {
    suspend operator fun CoroutineScope.invoke(): Job {


        launch(Dispatchers.Default) {
            ChannelLoadAction(owner).run()
        }

        val selectionJob = launch(Dispatchers.Default) {

            // Pair the latest selection with the latest channels and handle each pair
           val combined = combine(owner.selectionFlow, owner.channelsFlow) { a, b -> a to b }
            // combine emits only after both flows have emitted, and collectLatest cancels an
            // unfinished handler when a newer pair arrives.
            combined.collectLatest { (selection, channels) ->
                withMainContext {
                    UpdateSelectionCoroutine(owner, selection as Group?, channels as Group?, null).invoke(this, null)
                }
            }
        }



        // Only the collector job is returned, so cancelling it leaves the load coroutine running.
        return selectionJob
    }
}
