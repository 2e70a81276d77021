package fr.selleren.atv.scenes.actor

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ItemBridgeAdapter

import actor.coroutines.ActorFragmentBindingInflater as ActorLayout
import fr.selleren.atv.scenes.actor.ActorHeaderPresenter as ActorPresenter
import app.data.MovieSummary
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
    val loading = stateFlowOf(false)
    val items = ArrayObjectAdapter()

    val retryEvents = eventFlowOf<List<MovieSummary>>(1, 1, OverflowStrategy.DROP_OLDEST)
    val refreshEvents = eventFlowOf<Actor>(1, 1, OverflowStrategy.DROP_OLDEST)
    val selectionEvents = eventFlowOf<List<MovieSummary>>(1, 1, OverflowStrategy.DROP_OLDEST)

    val presenterSelector = ClassPresenterSelector().apply {
        addClassPresenter(Actor::class.java, ActorPresenter())
        addClassPresenter(FlowedList::class.java, ProgramRowPresenter())
    }

    override fun onBindingCreated(binding: GridRootBinding) {
        binding.verticalGridView.adapter = ItemBridgeAdapter(items, presenterSelector)
    }

    override suspend fun doOnResume(scope: TaskScope) {
        super.doOnResume(scope)

        // Starts loading the actor on the background dispatcher with the default start mode
        scope.launch(TaskDispatchers.Default) { loadActor() }

        combineLatest(refreshEvents, retryEvents, selectionEvents) { actor, movies, series ->
            buildSections(actor, movies, series)
        }.collectWith { showSections(it) }
    }
}
