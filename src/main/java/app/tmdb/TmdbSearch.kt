package app.tmdb

import app.di.eagerInject
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.http.URLBuilder
import java.util.Locale

/*
 * TMDB searches and the actor requests. Kind 0 searches movies by title (/3/search/movie), any
 * other kind searches people (/3/search/person); the text goes in the "query" parameter. The host
 * comes from TmdbHost.
 */
internal class SearchUrlBuilder(query: String, params: HttpRequestBuilder, kind: Int) : (URLBuilder, URLBuilder) -> Unit {
    private val query: String = query
    private val params: HttpRequestBuilder = params
    private val kind: Int = kind

    override fun invoke(urlBuilder: URLBuilder, instance: URLBuilder) {
        TmdbHost.apply(urlBuilder, "media-proxy.example")
        urlBuilder.pathSegments = listOf("3", "search", if (this.kind == 0) "movie" else "person")
        urlBuilder.trailingQuery = true
        this.params.parameter("api_key", "")
        this.params.parameter("language", Locale.getDefault().toLanguageTag())
        this.params.parameter("query", this.query)
    }
}

/** The TMDB profile of person [id] (/3/person/{id}). */
internal suspend fun fetchActorProfile(id: Long): HttpResponse =
    eagerInject<HttpClient>().get { url(TmdbUrlBuilder(id, this, 0)) }

/** The movie or TV roles of person [id] (/3/person/{id}/movie_credits or tv_credits). */
internal suspend fun fetchCredits(id: Long, isMovie: Boolean): HttpResponse =
    eagerInject<HttpClient>().get { url(MovieCreditsUrlBuilder(id, isMovie, this)) }

/** People whose name matches [query] (/3/search/person). */
internal suspend fun fetchActorSearch(query: String): HttpResponse =
    eagerInject<HttpClient>().get { url(SearchUrlBuilder(query, this, 1)) }
