/*
 * Maps a source to the episode after it; anything that is not an Episode, null included, gives
 * null.
 */
package app.vod.details

import app.movie.Episode
import app.movie.MovieSource
import fr.selleren.atv.scenes.vod_details.nextEpisode

class ResultFilter : suspend (MovieSource?) -> Episode? {
    override suspend operator fun invoke(item: MovieSource?): Episode? {
        if (item !is Episode) return null
        return nextEpisode(item)
    }
}
