/*
 * Applies each new scale value to the button binding by running ButtonScaleApplier through
 * withMainContext.
 */
package app.reorder

import app.ui.binding.ElevatedButtonBinding
import app.ui.withMainContext

class ElevatedButtonScaleUpdater(val binding: ElevatedButtonBinding) {

    suspend operator fun invoke(it: Float) {
        withMainContext(ButtonScaleApplier(binding, it))
    }

}
