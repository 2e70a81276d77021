/*
 * Backs backend account requests: the client, context and sign-in API come lazily from inject(),
 * header preparation goes to a HeaderUtilsImpl, and premium status goes through UserStatusFetcher.
 */
package app.access

import android.content.Context
import app.data.AuthApi
import app.di.inject
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder

/** The AuthStore the app binds: the shared client and context, headers from HeaderUtilsImpl. */
class AuthResolverImpl : AuthStore {
    override val client: Lazy<HttpClient> = inject()
    override val context: Lazy<Context> = inject()
    override val user: Lazy<AuthApi> = inject()

    /**
     * Created on the first fetch, then reused for every later request.
     */
    private val headers: Lazy<Fetcher> = lazy { HeaderUtilsImpl() }

    override suspend fun fetch(builder: HttpRequestBuilder) {
        headers.value.fetch(builder)
    }

    /**
     * Builds a new UserStatusFetcher on each call, handing it this store.
     */
    override suspend fun fetchStatus(): Result<PremiumEntities.UserStatus> =
        UserStatusFetcher(this).fetch()
}
