/*
 * Runs one authorized list request: it takes the HTTP client from the repository and gets
 * MovieStorage from the injection container to authorize a new RequestBuilder for the account. It
 * then lets ListHandler set the URL from the destination and source, and prepares and executes the
 * request.
 */
package app.playlist

import i2.InjectionHolder
import app.movie.Identifier
import app.movie.ProviderAccount
import app.movie.ProviderData
import app.data.MovieStorage
import app.http.request.RequestBuilder
import org.kodein.type.generic
import r1.RealmQueries
import app.net.RequestAuthorizer
import rd.MovieFetcher
import yh.FlowUtils
import yh.WorkScope

class MovieByIdLoader(
    private val repository: MovieCacheRepository,
    private val context: ProviderAccount,
    private val destination: ProviderData,
    private val source: Identifier
) {
    suspend operator fun WorkScope.invoke(): Any? {
        val client = repository.clientDelegate.value
        val builder = RequestBuilder()
        val storage = FlowUtils.direct(InjectionHolder.injection)
            .instance(generic<MovieStorage>(), null) as MovieStorage
        (storage as RequestAuthorizer).addAuthorization(builder, context)
        ListHandler(destination, source, 0).invoke(builder.url, builder.url)
        return RealmQueries.prepare(builder, MovieFetcher.DEFAULT, builder, client).execute()
    }
}
