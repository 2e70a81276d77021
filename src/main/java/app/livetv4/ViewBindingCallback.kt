/*
 * Adapts one callback to several card layouts: kind selects both how the value is read and which
 * binding type the holder's binding is cast to. Result values toggle a label, Boolean values set a
 * view's selected state, and an ImageRequest.Builder receives a drawable target tied to the
 * holder. The caller must pair kind with the matching binding and value type, or the casts throw
 * ClassCastException.
 */
package app.livetv4

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.cards.DrawableTargetHandler
import app.rows.BoundViewHolder
import coil.request.ImageRequest
import app.ui.binding.ProgressCardBindingBase as CardBaseBinding
import app.ui.binding.PosterCardBaseBinding
import app.ui.binding.ProgramCardBaseBinding
import app.ui.binding.ProgressBindingBase
import app.ui.binding.ProgressCardBaseBinding
import app.ui.binding.ProgressCardBaseBinding as RegularChannelCardBinding

class ViewBindingCallback(
    private val holder: BoundViewHolder,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Success hides the label and failure shows it; kind 1 uses CardBaseBinding's fallbackText,
     * and kinds 0 and 3 use the regular card's title.
     */
    private fun updateFallbackText(result: Result<Unit>) {
        when (kind) {
            1 -> {
                if (result.isSuccess) {
                    (holder.binding as CardBaseBinding).fallbackText.isGone = true
                }

                if (result.exceptionOrNull() != null) {
                    (holder.binding as CardBaseBinding).fallbackText.isVisible = true
                }
            }
            else -> {
                if (result.isSuccess) {
                    (holder.binding as RegularChannelCardBinding).titleView.isGone = true
                }

                if (result.exceptionOrNull() != null) {
                    (holder.binding as RegularChannelCardBinding).titleView.isVisible = true
                }
            }
        }
    }

    /**
     * Kinds 2, 4, 5 and 7 only flip a title or subtitle; any other kind also animates the icon
     * from its current alpha to 0.9 when selected or 0.8 when not.
     */
    private fun applySelected(z: Boolean) {
        when (kind) {
            2 -> (holder.binding as RegularChannelCardBinding).subtitleView.isSelected = z
            4 -> (holder.binding as ProgramCardBaseBinding).titleText.isSelected = z
            5 -> (holder.binding as PosterCardBaseBinding).titleText.isSelected = z
            7 -> (holder.binding as ProgressCardBaseBinding).titleView.isSelected = z
            else -> {
                (holder.binding as ProgressBindingBase).iconView.animate().alpha(if (z) 0.9f else 0.8f).start()
                (holder.binding as ProgressBindingBase).titleView.isSelected = z
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> updateFallbackText(value as Result<Unit>)
            1 -> updateFallbackText(value as Result<Unit>)
            2 -> applySelected(value as Boolean)
            3 -> updateFallbackText(value as Result<Unit>)
            4 -> applySelected(value as Boolean)
            5 -> applySelected(value as Boolean)
            // Kind 6 only sets the image target; the builder is changed in place and no request is
            // started here.
            6 -> {
                (value as ImageRequest.Builder).target(DrawableTargetHandler(holder, holder))
            }
            7 -> applySelected((value as Boolean))
            else -> applySelected(value as Boolean)
        }
    }
}
