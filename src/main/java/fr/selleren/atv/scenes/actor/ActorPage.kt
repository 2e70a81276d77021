/*
 * The pieces of the actor page (ActorFragment) that the first commit's actor.coroutines do not:
 * the rows of the actor's movies and series. The actor is loaded by resumeActorCoroutine
 * (ResumeActorCoroutine), the header card is actor.coroutines.ActorPresenter, the rows are built by
 * BuildSectionsCoroutine and shown by loadLatestActors (UpdateListCoroutine).
 */
package fr.selleren.atv.scenes.actor

import app.rows.FlowedListRowPresenter

import app.data.MovieSummary
import app.rows.BoundViewHolder
import app.rows.ItemBinder
import app.movie.Series
import app.ui.binding.RelatedVodCardBinding
import coil.load
import com.zalsavia.ipflix.R
import kotlinx.coroutines.flow.Flow

/** A titled row of the actor's movies or series. */
class ActorRowPresenter : FlowedListRowPresenter({ MovieSummaryPresenter() })

/** A movie (a TMDB title) or series (a stored one) card: poster and title. */
class MovieSummaryPresenter : ItemBinder<RelatedVodCardBinding>({ inflater, parent, attach ->
    RelatedVodCardBinding(inflater.inflate(R.layout.related_vod_card, parent, attach))
}) {

    override fun BoundViewHolder.bind(value: Any) {
        val card = binding as RelatedVodCardBinding
        if (value is Series) {
            card.imageView.load(value.visual.cover)
            card.textView.text = value.name.cleanName ?: value.name.providerName
        } else {
            val summary = value as MovieSummary
            card.imageView.load(summary.posterPath)
            card.textView.text = summary.title
        }
    }
}

/** Collects the flow with [action] for each value. */
suspend fun <T> Flow<T>.collectWith(action: suspend (T) -> Unit) = collect { action(it) }
