/*
 * Holds one channel's day-grouped guide rows and starts loading them as soon as it is constructed.
 * EpgDaysLoader reads channelId and both resolvers, then writes epgState.
 */
package app.replay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.InjectionHolder as Globals
import app.data.ChannelResolver
import app.data.EpgResolver
import app.movie.Identifier
import card.EpgCard
import card.FlowedList
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.kodein.di.instance

class EpgViewModel(val channelId: Identifier): ViewModel() {

    /**
     * Stays an empty map until the loader succeeds.
     */
    val epgState = MutableStateFlow<Map<LocalDate, List<FlowedList>>>(emptyMap())

    /** The guide's rows by day, as the rows job (ReplayStateCollector) reads them. */
    val groups: MutableStateFlow<Map<LocalDate, List<FlowedList>>> get() = epgState

    val epgResolver: EpgResolver = EpgResolver()
    val channelResolver: ChannelResolver = ChannelResolver()

    init {
        // Runs in viewModelScope, so loading is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            EpgDaysLoader(this@EpgViewModel).load()
        }
    }

    companion object
}
