/*
 * Builds up to two resume-watching rows for the home screen. One comes from the channel history
 * and one from in-progress series and movies, newest first. A row is left out when it has no
 * items.
 */
package app.home

import app.movie.ContentType
import card.FlowedList
import app.ui.lambdas.toCardItem
import app.ui.lambdas.toListItem
import app.util.logError
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.root.RootScreenState
import kotlinx.coroutines.flow.flowOf

/**
 * Show resume watching rows.
 */
class ResumeWatchingLoader(private val favoritesState: RootScreenState) {
    suspend fun run(type: ContentType): List<FlowedList> {
        // A failed history fetch gives an empty list, so the channel row is dropped and the call
        // does not fail.
        val resumeChannelItems = favoritesState.liveModel.channelHistory.fetch().getOrNull().orEmpty()
        val channelSection = if (resumeChannelItems.isEmpty()) null else FlowedList(
            flowOf(resumeChannelItems.map { it.toCardItem() }),
            favoritesState.context.getString(R.string.resume_watching),
            222
        )
        // A failed source is logged and treated as empty.
        val movieItems = favoritesState.moviesSource.fetchInProgress().getOrElse {
            logError(it)
            emptyList()
        }
        val seriesItems = favoritesState.seriesSource.fetchInProgress().getOrElse {
            logError(it)
            emptyList()
        }
        // Series and movies are merged and ordered by updatedAt, latest first; items updated at 5
        // and 9 come out as 9, then 5.
        val inProgress = (seriesItems + movieItems).sortedWith(compareByDescending { it.updatedAt })
        val movieSection = if (inProgress.isEmpty()) null else FlowedList(
            flowOf(inProgress.map { it.toListItem() }),
            favoritesState.context.getString(R.string.resume_watching),
            22
        )
        // The channel row comes first when both exist, and an empty list is returned when neither
        // has items.
        return listOfNotNull(
            channelSection, movieSection
        )
    }
}
