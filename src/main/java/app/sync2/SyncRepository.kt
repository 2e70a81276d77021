package app.sync2

import app.data.AccountRepository
import app.di.eagerInject
import app.di.inject
import app.logging.Logger
import app.movie.ContentType
import app.movie.Identifier
import app.movie.NumericIdentifierValue
import app.movie.parseInternalId
import app.movie.toInternalId
import app.sync.DatabaseProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import fr.selleren.common.entities.nextv_cloud.SyncEntities
import fr.selleren.realmdb.RealmDatabase
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.Json

/** The same-package name some sync2 files use for [SyncRepository]. */
typealias AuthRepository = SyncRepository

/**
 * The client of the cloud sync REST service (tag CLOUD_SYNC): the user's favourites, playback
 * positions, playlists and user groups. Every call is authorized with the signed-in Firebase
 * user's ID token; the calls themselves are the extension functions and actions of this package
 * (getUser, updatePlayback, deletePlaylist, FetchFavoritesSync, PlaylistUploader, ...).
 *
 * The service's address comes from the system property `ipflix.cloudUrl` ([CLOUD_URL_PROPERTY]).
 */
class SyncRepository(
    val accountRepository: Lazy<AccountRepository> = inject(),
) {
    /** The HTTP client of the cloud calls: JSON bodies, 5 s timeouts. Created on first use. */
    val client: HttpClient by lazy {
        HttpClient(OkHttp) {
            install(ContentNegotiation) { json(json) }
            install(HttpTimeout, userRequestOptions)
        }
    }

    /** The base URL of the REST calls, without a trailing slash. */
    val baseUrl: String = (System.getProperty(CLOUD_URL_PROPERTY) ?: DEFAULT_CLOUD_URL).trimEnd('/')

    /** The favourites the next PATCH /favorites uploads. */
    @Volatile
    private var favorites: SyncEntities.UpdateData<SyncEntities.FavoriteContent> = SyncEntities.UpdateData(emptyList())

    /** The playback positions the next PUT /playback uploads. */
    @Volatile
    private var playback: SyncEntities.UpdateData<SyncEntities.PendingContent> = SyncEntities.UpdateData(emptyList())

    /** The client of the cloud calls (one per repository). */
    fun createHttpClient(): HttpClient = client

    /**
     * Adds the Bearer ID token of the signed-in user to [builder]; throws when nobody is signed
     * in. Called from request builders, which are not suspending, so the token is awaited here.
     */
    fun authorize(builder: HttpRequestBuilder) {
        val token = runBlocking {
            Firebase.auth.currentUser?.getIdToken(false)?.await()?.token
        } ?: throw IllegalStateException("No signed-in user for the cloud sync")
        builder.bearerAuth(token)
    }

    /** The app's data databases. */
    fun databases(): RealmDatabase = RealmDatabase(eagerInject<DatabaseProvider>())

    fun database(): RealmDatabase = databases()

    /** The cloud content type of a catalogue content type. */
    fun type(kind: ContentType): SyncEntities.ContentType =
        when (kind) {
            ContentType.Live -> SyncEntities.ContentType.Channel
            ContentType.Movies -> SyncEntities.ContentType.Movie
            ContentType.Series -> SyncEntities.ContentType.Series
        }

    /** Sets the favourites the next favourites upload sends. */
    fun setFavorites(items: List<SyncEntities.FavoriteContent>) {
        favorites = SyncEntities.UpdateData(items)
    }

    /** Sets the playback positions the next playback upload sends. */
    fun setPlayback(items: List<SyncEntities.PendingContent>) {
        playback = SyncEntities.UpdateData(items)
    }

    fun favoritesUpdate(): SyncEntities.UpdateData<SyncEntities.FavoriteContent> = favorites

    fun buildPlaybackPayload(): SyncEntities.UpdateData<SyncEntities.PendingContent> = playback

    companion object {
        /** The system property naming the cloud sync base URL. */
        const val CLOUD_URL_PROPERTY = "ipflix.cloudUrl"

        /** Placeholder used when the property is not set. */
        const val DEFAULT_CLOUD_URL = "https://api2.service.example/cloud/"

        private val json = Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
            explicitNulls = false
        }

        /** Request, connect and socket timeouts of the cloud calls: 5 s each. */
        @JvmField
        val userRequestOptions: HttpTimeout.HttpTimeoutCapabilityConfiguration.() -> Unit = {
            requestTimeoutMillis = 5_000
            connectTimeoutMillis = 5_000
            socketTimeoutMillis = 5_000
        }

        @JvmField
        val requestTimeout: HttpTimeout.HttpTimeoutCapabilityConfiguration.() -> Unit = userRequestOptions

        /** The Realm key "<playlistId>#<value>" of [id]. */
        @JvmStatic
        fun storageKey(id: Identifier): String = id.toInternalId()

        /**
         * The (numeric content id, playlist id) stored under Realm key [key]; null when the key
         * cannot be parsed or its value is not numeric.
         */
        @JvmStatic
        fun externalId(key: String?): Pair<Long, String>? {
            if (key == null) return null
            val id = runCatching { parseInternalId(key) }
                .onFailure { Logger.debug("CLOUD_SYNC", "skipping key $key") }
                .getOrNull() ?: return null
            val value = id.value as? NumericIdentifierValue ?: return null
            return value.value to id.playlistId
        }

        @JvmStatic
        fun lookup(key: String?): Pair<Long, String>? = externalId(key)
    }
}
