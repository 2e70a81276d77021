package app.reorder

import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs [action], a suspending block in its compiled shape (receiver, continuation), with the
 * menu's lifecycle scope as receiver.
 */
class ActionHandler(private val holder: ActionHolder, private val action: (Any?, Any?) -> Any?) {

    suspend fun run(): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
        action(holder.lifecycleScope, continuation)
    }
}
