package app.playlist

import app.catalog.PlaylistRepo
import app.catalog.getByUuid
import app.data.AccessToken
import app.data.AccessTokenSource
import app.data.MovieStorage
import app.data.OneStreamCredentials
import app.movie.OneStreamData
import app.movie.ProviderAccount
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await

/*
 * The authorization of OneStream requests. The access token of a OneStream server is the one the
 * app's account repository hands out: the ID token of the signed-in user (the OneStream b2c
 * platform is reached through the user's account). Every request to the account's server carries
 * it as its "Authorization" header, and a reply that is not a success becomes Ktor's response
 * error for its status class.
 */

/** The signed-in user's ID token as the access token of a OneStream server; a failure when nobody is signed in. */
class AccountAccessTokenSource : AccessTokenSource {
    override suspend fun getAccessToken(credentials: OneStreamCredentials): AccessToken {
        val token = Firebase.auth.currentUser?.getIdToken(false)?.await()?.token
            ?: throw IllegalStateException("No signed-in user for the OneStream server ${credentials.url.host}")
        return AccessToken(token)
    }
}

/** Signs the requests of OneStream accounts and reads the stored accounts by id. */
class OneStreamRequestAuthorizer(
    private val tokens: AccessTokenSource = AccountAccessTokenSource(),
) : MovieStorage {

    override suspend fun fetch(id: String): Result<ProviderAccount> = runCatching { PlaylistRepo().getByUuid(id) }

    /** Request builders are not suspending, so the token is awaited here. */
    override fun authorize(request: HttpRequestBuilder, account: ProviderAccount) {
        val data = account.providerData as? OneStreamData
            ?: throw IllegalArgumentException("Playlist ${account.id} is not a OneStream account")
        val token = runBlocking { tokens.getAccessToken(OneStreamCredentials(data.url)) }
        request.header("Authorization", token.value)
    }

    override suspend fun toException(response: HttpResponse): Throwable {
        val text = runCatching { response.bodyAsText() }.getOrDefault("")
        return when (response.status.value) {
            in 300..399 -> RedirectResponseException(response, text)
            in 400..499 -> ClientRequestException(response, text)
            in 500..599 -> ServerResponseException(response, text)
            else -> ResponseException(response, text)
        }
    }
}
