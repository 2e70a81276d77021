/*
 * View holder for a group card whose background and title colors change with focus and selection.
 * The colors come from the theme's inverse surface attributes. Binding runs through the base class
 * inside a coroutine scope.
 */
package app.flow

import android.content.res.ColorStateList
import app.rows.BoundViewHolder
import app.ui.binding.TextCardBindingBase
import app.ui.resolveColor
import app.ui.setOnFocusChangeHandler
import app.ui.withAlpha
import com.zalsavia.ipflix.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import app.movie.Group
import app.replay.label

class GroupViewHolder(
    val selectedGroup: StateFlow<*>,
    val onClick: (Any?) -> Unit,
    binding: TextCardBindingBase
) : BoundViewHolder(binding, { _, item -> showGroup(binding, item as Group, onClick) }) {
    init {
        val cardView = binding.cardView
        // Focus is copied into the title's selected and activated states; the title color list below reads activated.
        cardView.setOnFocusChangeHandler { focused ->
            binding.titleView.isSelected = focused
            binding.titleView.isActivated = focused
        }
        // A ColorStateList uses the first row that matches. Focused cards get the full color
        // whether selected or not. Selected but unfocused cards get 15% alpha, and all other cards
        // are transparent.
        cardView.setCardBackgroundColor(ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused, android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_focused, -android.R.attr.state_selected),
                intArrayOf(-android.R.attr.state_focused, android.R.attr.state_selected),
                intArrayOf(-android.R.attr.state_selected, -android.R.attr.state_focused),
            ),
            cardView.resolveColor(R.attr.colorSurfaceInverse).let {
                intArrayOf(it, it, it.withAlpha(.15f), it.withAlpha(0f))
            }
            ))
        val textColor = cardView.resolveColor(R.attr.colorSurfaceInverse)
        // The first row matches a title on a focused card and uses the on-inverse color. Selected
        // unfocused titles use the inverse surface color, and the rest use it at 70% alpha.
        binding.titleView.setTextColor(ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_activated),
                intArrayOf(android.R.attr.state_selected, -android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_selected, -android.R.attr.state_focused)
            ),
            intArrayOf(
                cardView.resolveColor(R.attr.colorOnSurfaceInverse),
                textColor,
                textColor.withAlpha(0.7f)
            )
        ))
    }

    /** The chosen group. */
    val selectionFlow: StateFlow<*> get() = selectedGroup

    /** The bound group. */
    val channelsFlow: StateFlow<Any?> get() = state

    /** Shows each bound group (the base holder's work). */
    suspend fun load() = super.awaitState()

    override suspend fun awaitState() {
        // coroutineScope returns only after every child started inside it has finished.
        coroutineScope {
            // The bound group is shown, and its card marked selected while it is the chosen one.
            with(ServiceStarter(this@GroupViewHolder)) { invoke() }
        }
    }
}

/** Shows the label of [group] on the card; a click on the card hands the group to [onClick]. */
private fun showGroup(binding: TextCardBindingBase, group: Group, onClick: (Any?) -> Unit) {
    binding.titleView.text = group.label(binding.root)
    binding.cardView.setOnClickListener { onClick(group) }
}
