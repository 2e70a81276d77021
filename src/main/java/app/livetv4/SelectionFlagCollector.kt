/*
 * Shows the check icon exactly while isSelected is true, touching the view on the main context.
 */
package app.livetv4

import androidx.core.view.isVisible
import app.ui.withMainContext
import app.ui.binding.ElevatedButtonBinding

internal suspend fun collectSelectionFlag(
    binding: ElevatedButtonBinding,
    isSelected: Boolean
) {
    withMainContext {
        binding.iconView.isVisible = isSelected
    }
}
