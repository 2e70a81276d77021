/*
 * Flow collector that turns each c0_2 value into an index and forwards it downstream, emitting
 * nothing when no index is found. Both modes read the episodes grid's selected position from the
 * player's binding, and both skip the value when the binding is null. Mode 0 needs S to be a
 * SeasonCard.
 */
package app.vod.details

import androidx.leanback.widget.c0_2
import app.cards.SeasonCard
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.abs

class SeasonPositionCollector(
    private val downstream: FlowCollector<Int>,
    private val player: SelectionPositionUpdater,
    private val mode: Int
) : FlowCollector<c0_2>
{
    override suspend fun emit(value: c0_2)
    {
        var index: Int? = null
        when (mode)
        {
            0 -> {
                // Nearest end of the season's episode range when the selected episode lies outside it
                val card = value.S as? SeasonCard
                if (card != null)
                {
                    val binding = player.binding
                    if (binding != null)
                    {
                        val selectedPosition = binding.episodesGrid.selectedPosition
                        val range = card.episodeRange
                        // A selected position inside the range gives no index, so nothing is
                        // emitted.
                        if (!range.contains(selectedPosition))
                        {
                            // For example, with range 10..19 and selection 25, 15 > 6 gives 19;
                            // with selection 3, 7 < 16 gives 10. Equal distances pick the start.
                            index = if (abs(range.start - selectedPosition) > abs(range.endInclusive - selectedPosition))
                                range.endInclusive
                            else
                                range.start
                        }
                    }
                }
            }
            else -> {
                // Season that holds the selected episode, or the first season
                val binding = player.binding
                if (binding != null)
                {
                    val selectedPosition = binding.episodesGrid.selectedPosition
                    val seasons = player.seasonAdapter.unmodifiableList<SeasonCard>()
                    val seasonIndex = seasons.indexOfFirst { it.episodeRange.contains(selectedPosition) }
                    // If no season holds the position, or the list is empty, index 0 is emitted.
                    index = if (seasonIndex >= 0) seasonIndex else 0
                }
            }
        }
        if (index != null)
        {
            downstream.emit(index)
        }
    }
}
