/*
 * Turns a resume deep link into a playable MovieSource: the URI must have scheme nextv and
 * authority resume, and its type query parameter selects either a movie lookup in the local source
 * catalog or an episode fetch from the movies repository. Any failure, such as a wrong scheme, a
 * missing id or a failed load, comes back as a failed Result through runCatching.
 */
package app.epg.flow

import android.net.Uri
import app.data.ProfileStore as LocalSourceCatalog
import app.data.LocalRepo as MoviesRepository
import app.data.ProfileStore as VodPresenter
import app.di.InjectionHolder
import app.load.LoadMode
import app.load.fetchEpisode
import app.load.loadWithFilter
import app.movie.parseInternalId
import app.movie.MovieSource
import kotlinx.coroutines.CoroutineScope
import org.kodein.di.direct
import org.kodein.di.instance

class ResumeIntentHandler(private val uri: Uri) {

    suspend fun CoroutineScope.invoke(): Result<MovieSource> = runCatching {
        if (uri.scheme != "nextv" || uri.authority != "resume") {
            throw IllegalArgumentException("Not a resume intent")
        }

        when (uri.getQueryParameter("type")) {
            "movie" -> {
                // Ids come in with '*' where the identifier uses '#'
                val id = parseInternalId(uri.getQueryParameter("movieId")!!.replace("*", "#"))
                val injection = InjectionHolder.injection
                val localSourceCatalog: VodPresenter = injection.direct.instance<LocalSourceCatalog>()
                // getOrThrow rethrows a failed load so runCatching reports it; otherwise the
                // loaded source is the when branch's value and becomes the Result.
                localSourceCatalog.loadWithFilter(id, LoadMode.DEFAULT).getOrThrow()
            }
            "series" -> {
                val id = parseInternalId(uri.getQueryParameter("episodeId")!!.replace("*", "#"))
                val injection = InjectionHolder.injection
                val moviesRepository = injection.direct.instance<MoviesRepository>()
                moviesRepository.fetchEpisode(id).getOrThrow()
            }
            else -> throw IllegalStateException("Not a resume intent")
        }
    }
}
