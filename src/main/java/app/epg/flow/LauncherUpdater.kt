package app.epg.flow

import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.media.tv.TvContract
import android.net.Uri
import android.os.Build
import app.di.eagerInject
import app.logging.Logger
import app.sync.DatabaseProvider
import app.sync.RealmDatabases
import fr.selleren.realmdb.tables.RealmEpisode
import fr.selleren.realmdb.tables.RealmEpisodeUserData
import fr.selleren.realmdb.tables.RealmMovie
import fr.selleren.realmdb.tables.RealmMovieUserData
import fr.selleren.realmdb.tables.RealmPlayback
import io.realm.kotlin.Realm
import io.realm.kotlin.query.Sort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.minutes

/**
 * Keeps the Android TV launcher's "Play next" row in step with the catalogue: the movies and
 * episodes left unfinished, each opening the app through a `nextv://resume?...` link
 * (ResumeIntentHandler reads it back). WatchChangesCollector runs [update] once, then after each
 * catalogue change.
 */
object LauncherUpdater {

    /** The collector of catalogue changes, replaced by RestartWatchJob. */
    var watchJob: Job? = null

    /** At most this many titles of each kind are offered. */
    private const val MAX_ITEMS = 10L

    /** Rewrites this app's rows of the launcher's "Play next" list. */
    suspend fun update() {
        withContext(Dispatchers.IO) {
            runCatching { publish() }
                .onFailure { Logger.error("LAUNCHER", "Failed to update the launcher", it) }
        }
    }

    private fun publish() {
        // The "Play next" list exists from Android 8 on TV devices only
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val context = eagerInject<Context>()
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) return

        val realm = (eagerInject<DatabaseProvider>() as RealmDatabases).dataDatabase
        val rows = movieRows(realm) + episodeRows(realm)

        val resolver = context.contentResolver
        // An app can only see and delete its own rows
        resolver.delete(TvContract.WatchNextPrograms.CONTENT_URI, null, null)
        rows.forEach { resolver.insert(TvContract.WatchNextPrograms.CONTENT_URI, it) }
    }

    private fun movieRows(realm: Realm): List<ContentValues> =
        realm.query(RealmMovieUserData::class, "playback != nil && playback.is_deleted == false")
            .sort("playback.date", Sort.DESCENDING)
            .limit(MAX_ITEMS.toInt())
            .find()
            .mapNotNull { data ->
                val playback = data.playback?.takeIf { it.resumable() } ?: return@mapNotNull null
                val movie = realm.query(RealmMovie::class, "internal_id == $0", data.internal_movie_id)
                    .first().find() ?: return@mapNotNull null
                row(
                    TvContract.WatchNextPrograms.TYPE_MOVIE,
                    data.internal_movie_id,
                    movie.name,
                    movie.cover,
                    resumeLink("movie", "movieId", data.internal_movie_id),
                    playback
                )
            }

    private fun episodeRows(realm: Realm): List<ContentValues> =
        realm.query(RealmEpisodeUserData::class, "playback != nil && playback.is_deleted == false")
            .sort("playback.date", Sort.DESCENDING)
            .limit(MAX_ITEMS.toInt())
            .find()
            .mapNotNull { data ->
                val playback = data.playback?.takeIf { it.resumable() } ?: return@mapNotNull null
                val episode = realm.query(RealmEpisode::class, "internal_id == $0", data.episodeKey)
                    .first().find() ?: return@mapNotNull null
                row(
                    TvContract.WatchNextPrograms.TYPE_TV_EPISODE,
                    data.episodeKey,
                    episode.title.orEmpty(),
                    episode.cover,
                    resumeLink("series", "episodeId", data.episodeKey),
                    playback
                )
            }

    /** Started, and with at least five minutes left: what the player resumes. */
    private fun RealmPlayback.resumable(): Boolean =
        position > 0 && (duration - position) >= 5.minutes.inWholeMilliseconds

    /** The link ResumeIntentHandler reads; ids carry '*' where they hold '#'. */
    private fun resumeLink(type: String, idName: String, id: String): Uri =
        Uri.Builder()
            .scheme("nextv")
            .authority("resume")
            .appendQueryParameter("type", type)
            .appendQueryParameter(idName, id.replace("#", "*"))
            .build()

    private fun row(
        type: Int,
        id: String,
        title: String,
        poster: String?,
        link: Uri,
        playback: RealmPlayback
    ): ContentValues = ContentValues().apply {
        put(TvContract.WatchNextPrograms.COLUMN_TYPE, type)
        put(TvContract.WatchNextPrograms.COLUMN_WATCH_NEXT_TYPE, TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE)
        put(TvContract.WatchNextPrograms.COLUMN_INTERNAL_PROVIDER_ID, id)
        put(TvContract.WatchNextPrograms.COLUMN_TITLE, title)
        if (poster != null) put(TvContract.WatchNextPrograms.COLUMN_POSTER_ART_URI, poster)
        put(TvContract.WatchNextPrograms.COLUMN_INTENT_URI, link.toString())
        put(TvContract.WatchNextPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS, playback.position.toInt())
        put(TvContract.WatchNextPrograms.COLUMN_DURATION_MILLIS, playback.duration.toInt())
        put(TvContract.WatchNextPrograms.COLUMN_LAST_ENGAGEMENT_TIME_UTC_MILLIS, playback.timestamp)
    }
}
