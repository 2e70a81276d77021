/*
 * Sends a GET request for an account's categories of one content type and returns the response.
 * Credentials from MovieStorage are applied before the URL is set, and the client comes from the
 * realm's clientHolder at call time.
 */
package app.playlist

import app.common.CategoryRepository
import app.data.MovieStorage
import app.di.injection
import app.movie.ContentType
import app.movie.ProviderAccount
import app.movie.ProviderData
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import org.kodein.di.direct
import org.kodein.di.instance

class CategoryLoader(
    private val realm: RealmModel,
    private val account: ProviderAccount,
    private val data: ProviderData,
    private val contentType: ContentType
) {

    suspend operator fun invoke(): HttpResponse {
        val client = realm.clientHolder.value
        val request = HttpRequestBuilder()
        val storage: MovieStorage = injection.direct.instance()
        storage.authorizeRequest(request, account)
        // CategoryRepository is used only as a URL configurer with format id 5. The request's URL
        // builder is passed as both arguments.
        CategoryRepository(
            formatId = 5,
            data = data,
            contentType = contentType
        ).invoke(request.url, request.url)
        request.method = HttpMethod.Get
        // Unlike SeriesLoader, which returns an unsent statement, this sends the request at once.
        return HttpStatement(request, client).execute()
    }
}
