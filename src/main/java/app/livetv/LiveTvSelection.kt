package app.livetv

import app.catalog.EpgRepository
import app.movie.Epg
import app.movie.Identifier
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the live TV scene has selected: the channel (or replay) being played, the programmes of
 * that channel, and the index of the selected programme in them.
 */
class LiveTvSelection {
    /** The channel or replay being played; null stops the player. */
    val seekHoldedState = MutableStateFlow<ChannelSource?>(null)

    /** The programmes of the selected channel, emptied while they load. */
    val eventList = MutableStateFlow<List<Epg?>>(emptyList())

    /** Index of the selected programme in [eventList], or -1. */
    val currentlySelectedItemIndex = MutableStateFlow(-1)

    /** Index of the programme that has the focus in [eventList], or -1. */
    val focusedItemIndex = MutableStateFlow(-1)

    /** [currentlySelectedItemIndex] and [eventList] under the names the programme stepper (app.scenes.LiveTvStepper) reads. */
    val selectedIndex get() = currentlySelectedItemIndex
    val items get() = eventList
}

/** The programmes of a channel, from the EPG sources of its playlist. */
class ChannelPrograms {
    private val epg by lazy { EpgRepository() }

    suspend fun fetchPrograms(id: Identifier): Result<List<Epg>> = runCatching { epg.findByChannel(id) }
}
