/*
 * The pieces of the actor page (ActorFragment): the header card (photo, name, birth and death
 * dates, biography), the rows of the actor's movies and series as TMDB lists them, the load of the
 * actor named by the "id" argument, and the list the page's grid shows.
 */
package fr.selleren.atv.scenes.actor

import actor.coroutines.UpdateListCoroutine
import app.rows.FlowedListRowPresenter

import app.data.Actor
import app.data.ActorDetails
import app.data.MovieSummary
import app.rows.BoundViewHolder
import app.rows.ItemBinder
import app.tmdb.ActorRepository
import app.ui.binding.CastMemberBaseBinding
import app.ui.binding.CastMemberBinding
import app.ui.binding.RelatedVodCardBinding
import card.FlowedList
import coil.load
import com.zalsavia.ipflix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

/**
 * The header card of the actor page. Built on the inflated layout: DataBindingUtil cannot match the
 * layout's tag against the mapper's hidden strings (README, Hidden strings).
 */
class ActorHeaderPresenter : ItemBinder<CastMemberBaseBinding>({ inflater, parent, attach ->
    CastMemberBinding(inflater.inflate(R.layout.actor_header, parent, attach))
}) {

    override fun BoundViewHolder.bind(value: Any) {
        val actor = value as Actor
        val card = binding as CastMemberBaseBinding
        val context = card.root.context
        card.nameText.text = actor.name
        card.posterImage.load(actor.photo)
        card.bioText.text = actor.bio
        // "birth - death", or the birth date alone while the actor is alive.
        val death = actor.deathDate?.let { context.getString(R.string.death_date, it.toString()) }
        card.subtitleText.text = listOfNotNull(
            actor.birthDate?.let { context.getString(R.string.birth_date, it.toString()) },
            death,
        ).joinToString(" - ")
    }
}

/** A titled row of the actor's movies or series. */
class ActorRowPresenter : FlowedListRowPresenter({ MovieSummaryPresenter() })

/** A movie or series card: poster and title. */
class MovieSummaryPresenter : ItemBinder<RelatedVodCardBinding>({ inflater, parent, attach ->
    RelatedVodCardBinding(inflater.inflate(R.layout.related_vod_card, parent, attach))
}) {

    override fun BoundViewHolder.bind(value: Any) {
        val summary = value as MovieSummary
        val card = binding as RelatedVodCardBinding
        card.imageView.load(summary.posterPath)
        card.textView.text = summary.title
    }
}

/** The TMDB id of the actor the page shows (argument "id"). */
val ActorFragment.actorId: Long
    get() = requireArguments().getLong("id")

/**
 * Loads the actor and hands the header and the role lists to the page's flows. A failed load
 * leaves the page empty and is logged.
 */
suspend fun ActorFragment.loadActor() {
    loading.value = true
    val repository = searchable as ActorRepository
    val result: Result<ActorDetails> = repository.loadActorProfile(actorId)
    result.onSuccess { details ->
        refreshEvents.emit(details.actor)
        @Suppress("UNCHECKED_CAST")
        retryEvents.emit((details.movies as List<MovieSummary>).sortedByDescending { it.releaseDate })
        @Suppress("UNCHECKED_CAST")
        selectionEvents.emit((details.series as List<MovieSummary>).sortedByDescending { it.releaseDate })
    }.onFailure {
        android.util.Log.e("ActorFragment", "actor $actorId", it)
    }
    loading.value = false
}

/** The page's rows: the actor, then its movies and its series when there are some. */
fun ActorFragment.buildSections(actor: Actor, movies: List<MovieSummary>, series: List<MovieSummary>): List<Any> =
    buildList {
        add(actor)
        if (movies.isNotEmpty()) add(FlowedList(flowOf(movies), getString(R.string.movies), 1L))
        if (series.isNotEmpty()) add(FlowedList(flowOf(series), getString(R.string.series), 2L))
    }

/** Shows [sections] in the page's grid, on the main thread (the first commit's UpdateListCoroutine). */
suspend fun ActorFragment.showSections(sections: List<Any>) {
    withContext(Dispatchers.Main) { UpdateListCoroutine(this@showSections, sections, null).invokeSuspend(Unit) }
}

/** Collects the flow with [action] for each value. */
suspend fun <T> Flow<T>.collectWith(action: suspend (T) -> Unit) = collect { action(it) }
