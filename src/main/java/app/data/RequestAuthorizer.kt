package app.data

import app.movie.ProviderAccount
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse

/*
 * Signs OneStream requests: every request to an account's server carries the account's
 * "Authorization" header, and a failed reply is turned into the error it stands for.
 */
interface RequestAuthorizer {
    /** Adds the Authorization header of [account] to [request]. */
    fun authorize(request: HttpRequestBuilder, account: ProviderAccount)

    /** The error that the failed reply [response] stands for. */
    suspend fun toException(response: HttpResponse): Throwable
}
