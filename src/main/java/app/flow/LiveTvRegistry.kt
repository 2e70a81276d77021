/*
 * Holds a shared insertion-ordered cache, and on first access to the object launches
 * repeatWhileResumed in the app scope on the shared dispatcher.
 */
package app.flow

import kotlinx.coroutines.Dispatchers
import app.ui.lifecycleScope
import kotlinx.coroutines.launch

object ChannelPresenterUtils {
    @JvmField
    val cache: LinkedHashMap<Any, Any> = LinkedHashMap()

    init {
        lifecycleScope.launch(Dispatchers.Default) { repeatWhileResumed() }
    }
}
