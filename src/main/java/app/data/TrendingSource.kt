/*
 * The trending titles of the home tab: TMDB's trending list of the week, kept to the movies or
 * series of the current playlist that carry those TMDB ids, in TMDB's order. The row of each type
 * can be turned off in the home-rows setting; a row turned off is not fetched.
 */
package app.data

import app.di.eagerInject
import app.movie.ContentType
import app.movie.MovieDetails
import app.movie.ProviderAccount
import app.prefs.AppConfig
import app.tmdb.MovieRepo
import app.tmdb.fetchTrending
import app.websocket.stomp.ListingType
import io.ktor.client.call.body
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

class TrendingSource<T : MovieDetails>(
    private val type: ContentType,
    private val account: () -> ProviderAccount?,
) {

    /**
     * The trending titles the playlist holds, in TMDB's order; fails when the row is turned off
     * or TMDB cannot be read.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchTrending(): Result<List<T>> {
        val listingType = if (type == ContentType.Series) ListingType.TrendingSeries else ListingType.TrendingMovies
        // A row missing from the setting counts as turned on
        val listing = eagerInject<AppConfig>().homeRows.loadItems().firstOrNull { it.type == listingType }
        if (listing != null && !listing.enabled) {
            return Result.failure(Exception(""))
        }
        return runCatching {
            val target = account() ?: return@runCatching emptyList()
            // Series are ranked by TMDB's trending TV list, whose entries have no movie title or date
            val response = fetchTrending(MovieRepo(), if (type == ContentType.Series) "tv" else "movie")
            val trending = Json.parseToJsonElement(response.body<String>()).jsonObject.getValue("results").jsonArray
                .map { it.jsonObject.getValue("id").jsonPrimitive.long }
            val local: List<MovieDetails> = when (type) {
                ContentType.Movies -> eagerInject<ProfileStore>().map(target)
                ContentType.Series -> eagerInject<LocalRepo>().getSeriesList(target)
                ContentType.Live -> emptyList()
            }
            local.filter { it.tmdbId in trending }.sortedBy { trending.indexOf(it.tmdbId) } as List<T>
        }
    }
}

/** The rows one loader fills. */
class RowsState {
    val rows = kotlinx.coroutines.flow.MutableStateFlow<List<card.FlowedList>>(emptyList())
}
