/*
 * Starts a 150 ms animation that scales a button's root view by one factor on both axes; invoke
 * returns without waiting for it to end.
 */
package app.reorder

import app.ui.binding.ElevatedButtonBinding
import kotlinx.coroutines.CoroutineScope

/** Scales the button of [binding] to [scale]. */
class ButtonScaleApplier(private val binding: ElevatedButtonBinding, private val scale: Float) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        binding.root.animate().scaleX(scale).scaleY(scale).setDuration(150).start()
    }
}
