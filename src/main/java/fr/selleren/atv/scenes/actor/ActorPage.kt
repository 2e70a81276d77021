/*
 * The pieces of the actor page (ActorFragment) that the first commit's actor.coroutines do not:
 * the rows of the actor's movies and series as TMDB lists them and the load of the actor named by
 * the "id" argument. The header card is actor.coroutines.ActorPresenter, the rows are built by
 * BuildSectionsCoroutine and shown by loadLatestActors (UpdateListCoroutine).
 */
package fr.selleren.atv.scenes.actor

import app.rows.FlowedListRowPresenter

import app.data.ActorDetails
import app.data.MovieSummary
import app.rows.BoundViewHolder
import app.rows.ItemBinder
import app.tmdb.ActorRepository
import app.ui.binding.RelatedVodCardBinding
import coil.load
import com.zalsavia.ipflix.R
import kotlinx.coroutines.flow.Flow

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

/** Collects the flow with [action] for each value. */
suspend fun <T> Flow<T>.collectWith(action: suspend (T) -> Unit) = collect { action(it) }
