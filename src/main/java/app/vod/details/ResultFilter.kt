package app.vod.details

import app.movie.Episode
import app.movie.MovieSource
import app.util.Lists

class ResultFilter {
    suspend operator fun invoke(item: MovieSource?): Episode? {
        if (item !is Episode) return null
        return Lists.expand(item)
    }
}
