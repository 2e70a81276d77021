package fr.selleren.atv.scenes.actor

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ItemBridgeAdapter

import actorscene.ActorLayout
import actorscene.ActorPresenter
import actorscene.BindActorCoroutine
import actor.coroutines.BuildSectionsCoroutine
import actorscene.LoadActorCoroutine

import buffering.OverflowStrategy

import card.FlowedList

import coroutines.TaskDispatchers
import coroutines.TaskScope
import coroutines.collectWith
import coroutines.combineLatest

import app.ui.binding.GridRootBinding

import app.data.Actor
import app.data.Searchable

import events.eventFlowOf

import flows.stateFlowOf

import app.di.inject

import kotlin.jvm.internal.j_2

import app.rows.ProgramRowPresenter

import app.ui.BindingFragment

class ActorFragment : BindingFragment<GridRootBinding>(ActorLayout) {
    val searchable: Searchable by inject()
    val loading = stateFlowOf(false)
    val items = ArrayObjectAdapter()

    val retryEvents = eventFlowOf<Unit>(1, 1, OverflowStrategy.DROP_OLDEST)
    val refreshEvents = eventFlowOf<Unit>(1, 1, OverflowStrategy.DROP_OLDEST)
    val selectionEvents = eventFlowOf<(Actor) -> Unit>(1, 1, OverflowStrategy.DROP_OLDEST)

    val presenterSelector = ClassPresenterSelector().apply {
        addClassPresenter(Actor::class.java, ActorPresenter())
        addClassPresenter(FlowedList::class.java, ProgramRowPresenter())
    }

    override fun onBindingCreated(binding: GridRootBinding) {
        binding.grid.adapter = ItemBridgeAdapter(items, presenterSelector)
    }

    override suspend fun doOnResume(scope: TaskScope) {
        super.doOnResume(scope)

        // Starts loading the actor on the background dispatcher with the default start mode
        j_2.O(scope, TaskDispatchers.background, null, LoadActorCoroutine(this), 2)

        collectWith(
            combineLatest(retryEvents, refreshEvents, selectionEvents, BuildSectionsCoroutine(this)),
            BindActorCoroutine(this)
        )
    }
}
