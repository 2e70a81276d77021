/*
 * The EPG store (EpgRepository): its interface and the reads and writes it hands its work to. A
 * source row (RealmEpgSource) keeps: title = source id, group = name, country = URL, startTime =
 * history in days, url = playlist id, endTime = last refresh (epoch ms), duration = refresh
 * interval (ms), channelNumber = offset in minutes. Programmes (RealmEpg) are in the EPG database,
 * keyed by source id and the normalized channel id of the guide.
 */
package app.catalog

import app.json.Lists
import app.movie.Epg
import app.movie.EpgSource
import app.movie.Identifier
import app.movie.toEpg
import app.sync2.XmlSyncTask
import fr.selleren.realmdb.databaseDispatcher
import fr.selleren.realmdb.tables.RealmEpg
import fr.selleren.realmdb.tables.RealmEpgSource
import io.ktor.client.HttpClient
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.jvm.javaio.copyTo
import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import java.io.File
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import okhttp3.HttpUrl.Companion.toHttpUrl

/** The EPG sources and the programmes they gave. */
interface EpgStore {
    /** Removes [source] and its programmes. */
    suspend fun removeEpgSource(source: EpgSource)

    /** The programmes of the channel [id], from the EPG sources of its playlist. */
    suspend fun findByChannel(id: Identifier): List<Epg>

    /** Every EPG source. */
    suspend fun findAll(): List<EpgSource>

    /** Imports the XMLTV [file] (gzip) of [epg]; the number of programmes stored. */
    suspend fun copyToFile(epg: EpgSource, file: File): Result<Long>

    /** Stores [epg], then refreshes its programmes; the number of programmes stored. */
    suspend fun saveEpgSource(epg: EpgSource): Result<Long>

    /** Every EPG source. */
    suspend fun loadAll(): List<EpgSource> = findAll()

    /** The stored source whose URL is [url]. */
    suspend fun find(url: String): EpgSource? = findAll().firstOrNull { it.url.toString() == url }

    /** Stores [source] and imports its programmes. */
    suspend fun save(source: EpgSource) {
        saveEpgSource(source)
    }

    /** Downloads and imports the programmes of [source] again. */
    suspend fun sync(source: EpgSource) = save(source)
}

/** The EPG source a stored row describes. */
internal fun RealmEpgSource.toEpgSource(): EpgSource = EpgSource(
    title,
    group,
    country.toHttpUrl(),
    startTime.days,
    Instant.fromEpochMilliseconds(endTime),
    duration.milliseconds,
    url,
    channelNumber.minutes,
)

/** Removes the programmes of one EPG source: the first commit's CollectLambda (RealmWriteAction, kind 1). */
internal class EpgSourcePurge(private val source: EpgSource) {
    suspend fun run(realm: Realm) = CollectLambda(source)(realm)
}

/** The programmes of the guide channel [epgId] in [sourceIds], shifted by each source's offset, in time order. */
internal class EpgLookup(
    private val epgId: String,
    private val sourceIds: List<String>,
    private val sourcesById: Map<String, EpgSource>,
) {
    fun run(realm: Realm): List<Epg> {
        val normalized = Lists.normalize(epgId)
        return realm.query(RealmEpg::class, "source_id IN $0 && normalized_name == $1", sourceIds, normalized)
            .find()
            .mapNotNull { row -> sourcesById[row.sourceId]?.let { row.toEpg(it) } }
            .sortedBy { it.begin }
    }
}

/** Every stored EPG source. */
internal class EpgSourceListLoader(private val repository: EpgRepository) {
    fun load(scope: CoroutineScope): List<EpgSource> =
        repository.database.realm.query(RealmEpgSource::class, "TRUEPREDICATE").find().map { it.toEpgSource() }
}

/** Reads the XMLTV [file] of [source] in batches and stores its programmes; the number stored. */
internal class EpgFileImport(private val source: EpgSource, private val file: File) {
    suspend fun run(realm: Realm): Long {
        var count = 0L
        channelFlow<Any?> { XmlSyncTask(source, BATCH_SIZE, file)(this) }.collect { batch ->
            val rows = (batch as List<*>).filterIsInstance<RealmEpg>()
            realm.write { rows.forEach { copyToRealm(it, UpdatePolicy.ALL) } }
            count += rows.size
        }
        return count
    }

    private companion object {
        const val BATCH_SIZE = 500
    }
}

/**
 * Downloads the guide of [source] from its URL, replaces its programmes with the file's, and marks
 * the source refreshed now; the number of programmes stored.
 */
internal class EpgSourceRefresh(private val repository: EpgRepository, private val source: EpgSource) {
    suspend fun run(scope: CoroutineScope): Result<Long> = runCatching {
        val file = withContext(Dispatchers.IO) { File.createTempFile("epg-${source.id.hashCode()}", ".xml.gz") }
        try {
            app.di.eagerInject<HttpClient>().prepareGet(source.url.toString()).execute { response ->
                withContext(Dispatchers.IO) { file.outputStream().use { response.bodyAsChannel().copyTo(it) } }
            }
            CollectLambda(source)(repository.database.epgRealm)
            val count = repository.copyToFile(source, file).getOrThrow()
            repository.database.realm.write {
                query(RealmEpgSource::class, "id == $0", source.id).first().find()
                    ?.let { it.endTime = Clock.System.now().toEpochMilliseconds() }
            }
            count
        } finally {
            file.delete()
        }
    }
}

/** Fills the now-playing guide cache. */
internal class EpgCacheLoader {
    fun load(scope: CoroutineScope) {
        val current = EpgCacheHolder.findCurrent()
        EpgCacheHolder.currentEpg = current
        EpgRepository.cache = current
    }
}

/** The EPG sources of a playlist. */
internal class PlaylistEpg(val sources: List<EpgSource>)

/** The EPG sources of the playlist. */
internal val app.movie.ProviderAccount.epg: PlaylistEpg
    get() = PlaylistEpg(epgPreferences.sources.filterIsInstance<EpgSource>())
