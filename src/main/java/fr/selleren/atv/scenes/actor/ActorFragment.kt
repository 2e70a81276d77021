/*
 * Shows an actor screen as a vertical Leanback grid fed by one ArrayObjectAdapter and a
 * class-based presenter selector. The grid adapter is attached once the binding exists. On each
 * resume, the fragment launches actor loading on the default dispatcher. It then combines three
 * single-slot event flows through a suspend section builder and passes each combined result to
 * loadLatestActors.
 */
package fr.selleren.atv.scenes.actor

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ItemBridgeAdapter

import actor.coroutines.ActorFragmentBindingInflater as ActorLayout
import actor.coroutines.ActorPresenter
import actor.coroutines.BuildSectionsCoroutine
import actor.coroutines.loadLatestActors
import actor.coroutines.resumeActorCoroutine
import app.data.MovieSummary
import app.movie.Series
import kotlinx.coroutines.launch
import fr.selleren.atv.scenes.actor.ActorRowPresenter as ProgramRowPresenter

import kotlinx.coroutines.channels.BufferOverflow as OverflowStrategy

import card.FlowedList

import kotlinx.coroutines.Dispatchers as TaskDispatchers
import kotlinx.coroutines.CoroutineScope as TaskScope
import fr.selleren.atv.scenes.actor.collectWith
import kotlinx.coroutines.flow.combine as combineLatest

import app.ui.binding.GridRootBinding

import app.data.Actor
import app.data.Searchable

import kotlinx.coroutines.flow.MutableSharedFlow as eventFlowOf

import kotlinx.coroutines.flow.MutableStateFlow as stateFlowOf

import app.di.inject





import app.ui.BindingFragment

class ActorFragment : BindingFragment<GridRootBinding>(ActorLayout) {
    val searchable: Searchable by inject()
    /**
     * Starts as false and always holds the current loading state for collectors.
     */
    val loading = stateFlowOf(false)
    /**
     * Backs the grid; items added here are rendered through presenterSelector.
     */
    val items = ArrayObjectAdapter()

    /**
     * Replay of one plus one extra slot with DROP_OLDEST means emits never suspend and only the
     * newest value is kept, so a late collector still receives it.
     */
    val retryEvents = eventFlowOf<List<MovieSummary>>(1, 1, OverflowStrategy.DROP_OLDEST)
    val refreshEvents = eventFlowOf<Actor>(1, 1, OverflowStrategy.DROP_OLDEST)
    val selectionEvents = eventFlowOf<List<Series>>(1, 1, OverflowStrategy.DROP_OLDEST)

    /**
     * Chooses a presenter by each item's class, so Actor items and FlowedList rows can share one
     * grid.
     */
    val presenterSelector = ClassPresenterSelector().apply {
        addClassPresenter(Actor::class.java, ActorPresenter())
        addClassPresenter(FlowedList::class.java, ProgramRowPresenter())
    }

    override fun onBindingCreated(binding: GridRootBinding) {
        // ItemBridgeAdapter exposes the ArrayObjectAdapter to the RecyclerView-based grid.
        binding.verticalGridView.adapter = ItemBridgeAdapter(items, presenterSelector)
    }

    override suspend fun doOnResume(scope: TaskScope) {
        super.doOnResume(scope)

        // Starts loading the actor on the background dispatcher with the default start mode
        scope.launch(TaskDispatchers.Default) { resumeActorCoroutine() }

        // The rows are built by the first commit's BuildSectionsCoroutine, a suspend lambda of arity 3
        @Suppress("UNCHECKED_CAST")
        val sections = BuildSectionsCoroutine(this, null) as suspend (Actor, List<MovieSummary>, List<Series>) -> List<Any>
        // combine waits until all three flows have emitted once, then calls sections again
        // whenever any one emits, using the latest values of the other two.
        combineLatest(refreshEvents, retryEvents, selectionEvents, sections).collectWith { loadLatestActors(it) }
    }
}
