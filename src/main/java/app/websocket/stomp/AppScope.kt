package app.websocket.stomp

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** The scope of the work that lasts as long as the app: ItemRepository's SelectedSourceLoader. */
object AppScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob()
}
