package app.reorder

import androidx.core.view.isVisible
import app.rows.BoundViewHolder
import app.rows.ItemBinder
import app.ui.binding.ElevatedButtonBinding

/**
 * Presents an [ActionItem] of the context menu as an elevated button: icon, text, subtitle (hidden
 * when blank) and trailing icon. A click closes the menu and runs the item's action.
 */
class TextAction : ItemBinder<ElevatedButtonBinding>(ElevatedButtonInflater) {

    override fun BoundViewHolder.bind(value: Any) {
        val item = value as ActionItem
        val binding = binding as ElevatedButtonBinding
        binding.titleView.text = item.text
        binding.subtitleView.isVisible = !item.subtitle.isNullOrBlank()
        binding.subtitleView.text = item.subtitle
        binding.iconView.isVisible = item.icon != null
        item.icon?.let { binding.iconView.setImageResource(it) }
        binding.trailingIcon.isVisible = item.trailingIcon != null
        item.trailingIcon?.let { binding.trailingIcon.setImageResource(it) }
        binding.cardView.setOnClickListener { view ->
            findActionHolder(view)?.choose(item)
        }
    }
}
