/*
 * View holder for a season card. It colours the card and its two texts by focus and selection
 * state. While its state is awaited, it runs the base wait alongside a collector that follows the
 * shared focusedCard flow. awaitState opens a coroutineScope, and FocusLaunchCoroutine launches
 * both jobs inside it.
 */
package app.cards

import android.content.res.ColorStateList
import app.colors.ThemeColors
import app.coroutine.UiActionLambda
import app.rows.BoundViewHolder
import app.ui.ViewHelpers
import app.ui.binding.SeasonCardBinding
import com.zalsavia.ipflix.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class FocusedCardViewHolder(
    val focusedCard: MutableStateFlow<*>,
    binding: SeasonCardBinding
) : BoundViewHolder(binding, UiActionLambda(binding, 3)) {

    init {
        val card = binding.card
        val colorSurfaceInverse = ThemeColors.resolveThemeColor(card, R.attr.colorSurfaceInverse)

        // The states are matched top to bottom. Focused and selected gives the full inverse
        // surface colour, selected but unfocused gives it at 0.15 alpha, and neither gives it
        // fully transparent. Focused but unselected matches no row and falls back to the list's
        // default colour.
        val bgStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused, android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_selected, -android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_selected, -android.R.attr.state_focused)
            ),
            intArrayOf(
                colorSurfaceInverse,
                ViewHelpers.withAlpha(colorSurfaceInverse, 0.15f),
                ViewHelpers.withAlpha(colorSurfaceInverse, 0.0f)
            )
        )

        val colorSurfaceInverse2 = ThemeColors.resolveThemeColor(card, R.attr.colorSurfaceInverse)
        // Any focused state gives the on-surface-inverse colour, selected but unfocused gives the
        // inverse surface colour, and neither gives that colour at 0.7 alpha. The season and
        // episode-count texts share this one list.
        val textStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_selected, -android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_selected, -android.R.attr.state_focused)
            ),
            intArrayOf(
                ThemeColors.resolveThemeColor(card, R.attr.colorOnSurfaceInverse),
                colorSurfaceInverse2,
                ViewHelpers.withAlpha(colorSurfaceInverse2, 0.7f)
            )
        )

        card.setCardBackgroundColor(bgStateList)
        binding.season.setTextColor(textStateList)
        binding.episodeCount.setTextColor(textStateList)
    }

    /**
     * coroutineScope returns only after both launched children finish, so this call stays
     * suspended for as long as the focus collection runs.
     */
    override suspend fun awaitState() {
        coroutineScope(FocusLaunchCoroutine(this))
    }

    // Runs the base implementation, so the launched loader does not re-enter the override above.
    suspend fun awaitBaseState() {
        super.awaitState()
    }
}
