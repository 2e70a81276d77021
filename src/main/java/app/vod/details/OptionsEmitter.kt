/*
 * Turns each value from an upstream flow into clickable menu entries and emits them to the
 * downstream collector. The type fixed at construction decides how the value is read: type 0
 * expects the current OptionKind, and every other type expects a list of TrackOption.
 */
package app.vod.details

import app.cards.ClickableValue
import app.tracks.OptionKind
import app.tracks.TrackOption
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment
import kotlinx.coroutines.flow.FlowCollector

class OptionsEmitter(
    private val type: Int,
    private val source1: FlowCollector<List<ClickableValue>>,
    private val fragment: VodPlayerFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            // Builds one entry per OptionKind in declaration order and marks only the one equal to
            // the value. The option's ordinal serves as its trackId, and each click runs an
            // ActionTask with 27 and that option.
            0 -> {
                val selected = value as OptionKind
                val entries = OptionKind.entries.map { option ->
                    ClickableValue(
                        TrackOption(
                            trackId = option.ordinal,
                            language = null,
                            name = option.name,
                            forced = false,
                            isSelected = option == selected,
                            isDisabled = false
                        ),
                        ActionTask(27, fragment, option)
                    )
                }
                source1.emit(entries)
            }
            else -> {
                // Type 1 passes kind 0 to every toggle action, and any other nonzero type passes
                // 1.
                val kind = if (type == 1) 0 else 1
                val options = value as List<TrackOption>
                val actions = options.map { option ->
                    ClickableValue(option, ToggleFocusAction(fragment, option, kind))
                }
                source1.emit(actions)
            }
        }
    }
}
