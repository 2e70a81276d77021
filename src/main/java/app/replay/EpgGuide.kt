/*
 * The per-channel guide (EpgFragment): its view model, the rows of one day (one titled row per time
 * of day, each a line of programme cards), the day list and the job that keeps both in step with
 * the loaded guide. A past programme inside the channel's replay window opens in the catch-up
 * player; "Choose a date" opens the replay time picker.
 */
package app.replay

import app.rows.FlowedListRowPresenter


import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.PresenterSelector
import androidx.leanback.widget.SinglePresenterSelector
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.movie.Epg
import app.movie.Identifier
import app.movie.parseInternalId
import app.rows.BoundViewHolder
import app.rows.ItemBinder
import app.ui.binding.CaptionCardBinding
import card.EpgCard
import card.FlowedList
import com.zalsavia.ipflix.R
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.toJavaInstant
import ui.ShowDirectoryPicker

/** The guide's view model, for the channel of the fragment's arguments. */
internal fun EpgFragment.fragmentViewModel(): Lazy<EpgViewModel> = viewModels(factoryProducer = {
    viewModelFactory {
        initializer { EpgViewModel(channelIdArgument()) }
    }
})

/**
 * The channel the guide shows: the "channel_id" argument, or the "internalId" argument of a
 * type-safe route ("<playlistId>#<value>", as FailAction carries it).
 */
fun EpgFragment.channelIdArgument(): Identifier {
    val args = requireArguments()
    return args.getSerializable("channel_id") as Identifier?
        ?: parseInternalId(requireNotNull(args.getString("internalId")) { "EpgFragment needs a channel id" })
}

/**
 * The adapter of the guide's rows. [viewPool] is the root screen's shared pool; it is not set on
 * the rows, because an ItemBridgeAdapter numbers its view types by presenter index, which other
 * adapters sharing the pool number differently.
 */
class TabsRowAdapter(
    val viewPool: RecyclerView.RecycledViewPool,
    adapter: ObjectAdapter,
    presenterSelector: PresenterSelector,
) : ItemBridgeAdapter(adapter, presenterSelector)

/** The presenters of the guide's rows. */
fun EpgFragment.groupsPresenterSelector(): PresenterSelector = SinglePresenterSelector(EpgRowPresenter(this))

/** A titled row (Night, Morning, Day or Evening) of one day's programme cards. */
class EpgRowPresenter(private val fragment: EpgFragment) : FlowedListRowPresenter({ EpgCardPresenter(fragment) })

/** A programme card: start time and title, with the replay icon when it can be replayed. */
class EpgCardPresenter(private val fragment: EpgFragment) : ItemBinder<CaptionCardBinding>(CaptionCardInflater) {

    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    override fun BoundViewHolder.bind(value: Any) {
        val card = value as EpgCard
        val cardBinding = binding as CaptionCardBinding
        val start = card.epg.begin.toJavaInstant().atZone(ZoneId.systemDefault())
        cardBinding.titleView.text = timeFormatter.format(start) + "  " + card.epg.title
        val replayable = ReplayUtils.canReplay(card.channel, card.epg)
        cardBinding.iconView.setImageResource(R.drawable.ic_refresh)
        cardBinding.iconView.visibility = if (replayable) View.VISIBLE else View.GONE
        cardBinding.cardView.setOnClickListener {
            if (replayable) openCatchup(fragment, card.channel.identifier, card.epg)
        }
    }
}


/**
 * Opens the catch-up player on programme [epg] of channel [channelId]; both travel in the current
 * back-stack entry's saved state ("channel_id", "epg"), which the player's route reads from its
 * previous entry.
 */
fun openCatchup(fragment: Fragment, channelId: Identifier, epg: Epg) {
    val navController = fragment.findNavController()
    navController.currentBackStackEntry?.savedStateHandle?.let {
        it["channel_id"] = channelId
        it["epg"] = epg
    }
    navController.navigate(ShowDirectoryPicker)
}

/** A day was chosen in the day list; the last entry ("Choose a date") opens the replay time picker. */
fun EpgFragment.selectDate(date: LocalDate) {
    if (date == LocalDate.MIN) {
        val channelId = channelIdArgument()
        ScheduleFragment().also { it.arguments = bundleOf("channel_id" to channelId) }.show(childFragmentManager, "schedule")
    } else {
        selectedGroupState.value = date
    }
}

/** Keeps the day list and the selected day's rows in step with the guide the view model loads. */
class EpgPageJob(private val fragment: EpgFragment, private val viewModel: EpgViewModel) {

    suspend fun run() = coroutineScope {
        launch {
            // The guide's days (KeySetCollector), shown in the day list (SelectedDatesInitializer).
            @Suppress("UNCHECKED_CAST")
            viewModel.epgState.map(KeySetCollector(null) as suspend (Map<LocalDate, List<FlowedList>>) -> Set<LocalDate>)
                .collectLatest { days ->
                    @Suppress("UNCHECKED_CAST")
                    withContext(Dispatchers.Main, SelectedDatesInitializer(fragment, days, null) as suspend CoroutineScope.() -> Unit)
                }
        }
        // The chosen day's rows (the first commit's ReplayStateCollector, ReplayCaptionLoader and RowsUpdate).
        launch { ReplayStateCollector(viewModel, fragment).invoke(this) }
    }
}

/** Adapter helpers of the guide's grids. */
internal object CollectionUtils {
    /** Detaches the grid's adapter, so its views and holders are released with the binding. */
    fun clearAdapter(grid: RecyclerView) {
        grid.adapter = null
    }
}
