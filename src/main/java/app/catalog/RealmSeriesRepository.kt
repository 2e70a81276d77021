/*
 * Reads and writes series, episodes and their per-user data in the Realm data database, and turns
 * the rows into Series and Episode models for LocalRepo. Most reads run on the database dispatcher
 * and load series rows, details rows and user-data rows in separate queries. Details and user data
 * are then keyed by internal series id and joined in memory through toSeries or toEpisode. Methods
 * that change stored data (resolveSeries, updateHiddenSeries, saveSeries) end by re-reading the
 * series through getSeries, so callers get the stored state back.
 */
package app.catalog

import fr.selleren.realmdb.tables.RealmEpisode
import fr.selleren.realmdb.tables.RealmEpisodeUserData
import fr.selleren.realmdb.tables.RealmPlayback
import fr.selleren.realmdb.tables.RealmSeries
import fr.selleren.realmdb.tables.RealmSeriesDetails
import fr.selleren.realmdb.tables.RealmSeriesUserData
import app.di.inject
import app.movie.Artwork
import app.movie.CatalogChange
import app.movie.Episode
import app.movie.Identifier
import app.movie.ProviderAccount
import app.movie.Series
import app.movie.Visual
import app.movie.identifierOf
import app.movie.splitTags
import app.movie.toEpisode
import app.movie.toSeries
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import app.data.LocalRepo
import app.data.MovieSummary
import app.data.TrackFilter
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import app.catalog.writeSuspending
import app.settings.actions.formattedId
import app.sync.DatabaseProvider
import app.sync.RealmDatabases
import fr.selleren.realmdb.databaseDispatcher as realmDispatcher
import app.sync2.RealmPagedList
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class RealmSeriesRepository : LocalRepo {

    /**
     * Injected lazily; every method casts it to RealmDatabases, so a provider of any other type
     * makes each call throw ClassCastException.
     */
    val database: DatabaseProvider by inject()

    /**
     * Builds one series with all its episodes in two dispatcher passes: first the series row with
     * its optional details and user data, then the episodes with their user data. The series row
     * must exist, or the !! throws NullPointerException; missing details or user data are passed
     * on as null.
     */
    override suspend fun getSeries(identifier: Identifier): Series {
        val (series, details, userData) = withContext(realmDispatcher) {
            val realm = (database as RealmDatabases).dataDatabase
            val seriesId = identifier.formattedId()
            Triple(
                realm.query<RealmSeries>("internal_id == $0", seriesId).first().find()!!,
                realm.query<RealmSeriesDetails>("internal_series_id == $0", seriesId).first().find(),
                realm.query<RealmSeriesUserData>("internal_series_id == $0", seriesId).first().find()
            )
        }
        val (episodes, episodeUserData) = withContext(realmDispatcher) {
            val realm = (database as RealmDatabases).dataDatabase
            val seriesId = identifier.formattedId()
            Pair(
                realm.query<RealmEpisode>("internal_series_id == $0", seriesId).find(),
                realm.query<RealmEpisodeUserData>("internal_series_id == $0", seriesId).find()
                    .associateBy { it.internalId }
            )
        }
        // Each episode is matched to its own user data by internal id; an episode without a
        // user-data row gets null.
        return series.toSeries(userData, details, episodes.map { episode ->
            episode.toEpisode(identifier, episodeUserData[episode.internalId])
        })
    }

    /**
     * Loads every series, details and user-data row in the database and filters to the account in
     * memory, so the cost follows the whole tables, not one account.
     */
    override suspend fun getSeriesList(account: ProviderAccount): List<Series> {
        val (series, details, userData) = withContext(realmDispatcher) {
            val realm = (database as RealmDatabases).dataDatabase
            Triple(
                realm.query<RealmSeries>().find(),
                realm.query<RealmSeriesDetails>().find().associateBy { it.internalSeriesId },
                realm.query<RealmSeriesUserData>().find().associateBy { it.internalSeriesId }
            )
        }
        return series.mapNotNull { item ->
            // Only the series of [account]: internal ids are "<playlistId>#<value>".
            if (!item.internalId.startsWith(account.id + "#")) return@mapNotNull null
            // A series without a user-data row counts as not hidden and is kept.
            val data = userData[item.internalId]
            // hidden series are left out
            if (data != null && data.isHidden) {
                null
            } else {
                // List entries carry no episodes; getSeries loads them for a single series.
                item.toSeries(data, details[item.internalId], emptyList())
            }
        }
    }

    /**
     * Only the details row is deleted; the series row, its episodes and all user data stay
     * untouched.
     */
    override suspend fun refreshSeries(identifier: Identifier) {
        (database as RealmDatabases).dataDatabase.write {
            delete(query<RealmSeriesDetails>("internal_series_id == $0", identifier.formattedId()))
        }
    }

    /**
     * Toggles the hidden flag. The ids of hidden series are read before the write, and the new
     * value is true exactly when this id was not among them: a visible series becomes hidden, a
     * hidden one visible. getSeries runs first, so a missing series row throws before anything is
     * written.
     */
    override suspend fun updateHiddenSeries(identifier: Identifier): Series {
        val series = getSeries(identifier)
        val hiddenSeries = (database as RealmDatabases).dataDatabase
            .query<RealmSeriesUserData>("is_hidden == true").find()
            .associateBy { it.internalSeriesId }
        (database as RealmDatabases).dataDatabase.writeSuspending {
            val seriesId = identifier.formattedId()
            // With no user-data row yet, one is created holding only the internal series id, so
            // the flag has a row to live on.
            val userData = query<RealmSeriesUserData>("internal_series_id == $0", seriesId).first().find()
                ?: copyToRealm(RealmSeriesUserData().apply { internalSeriesId = seriesId })
            userData.isHidden = !hiddenSeries.containsKey(seriesId)
            series
        }
        // Re-read after the write so the returned series carries the new flag.
        return getSeries(identifier)
    }

    /**
     * Returns series whose category_id equals the formatted identifier, at most page rows since
     * page goes to limit; hidden series are not filtered here, unlike observeSeries.
     */
    override suspend fun getSeriesPage(identifier: Identifier, page: Int): List<Series> {
        val (series, details, userData) = withContext(realmDispatcher) {
            val realm = (database as RealmDatabases).dataDatabase
            Triple(
                realm.query<RealmSeries>("category_id == $0", identifier.formattedId()).limit(page).find(),
                realm.query<RealmSeriesDetails>().find().associateBy { it.internalSeriesId },
                realm.query<RealmSeriesUserData>().find().associateBy { it.internalSeriesId }
            )
        }
        return series.map {
            it.toSeries(userData[it.internalId], details[it.internalId], emptyList())
        }
    }

    override suspend fun countSeries(account: ProviderAccount, filter: TrackFilter): Int {
        // IntRef is a mutable Int holder shared by every ContentWriter, so the value accumulates
        // across batches and is returned at the end.
        val count = kotlin.jvm.internal.Ref.IntRef()
        // Each batch is written in its own write call, one after another in the order collect
        // delivers them.
        filter.parse().collect { batch -> (database as RealmDatabases).dataDatabase.write(ContentWriter(batch, count, 1)) }
        return count.element
    }

    /**
     * Hidden ids are read once at this call and baked into the query, so a series hidden
     * afterwards is not excluded by this query.
     */
    override suspend fun observeSeries(identifier: Identifier): RealmPagedList<Series> {
        val hiddenIds = (database as RealmDatabases).dataDatabase
            .query<RealmSeriesUserData>("is_hidden == true").find()
            .map { it.internalSeriesId }
        val (query, details, userData) = withContext(realmDispatcher) {
            val realm = (database as RealmDatabases).dataDatabase
            Triple(
                realm.query<RealmSeries>(
                    "category_id == $0 AND NOT (internal_id IN $1)",
                    identifier.formattedId(),
                    hiddenIds
                ),
                realm.query<RealmSeriesDetails>().find().associateBy { it.internalSeriesId },
                realm.query<RealmSeriesUserData>().find().associateBy { it.internalSeriesId }
            )
        }
        // RealmPagedList gets the query and a mapper; the details and user-data maps were loaded
        // once above, so every mapped row uses that snapshot.
        return RealmPagedList(query) { series ->
            series.toSeries(userData[series.internalId], details[series.internalId], emptyList())
        }
    }

    /**
     * Only the summary ids are used, matched against the id field rather than internal_id; results
     * have no details, user data or episodes and follow database order, not the order of
     * summaries.
     */
    override suspend fun getSeriesByIds(summaries: List<MovieSummary>): List<Series> {
        val summariesById = summaries.associateBy { it.id }.toMutableMap()
        return (database as RealmDatabases).dataDatabase.writeSuspending {
            query<RealmSeries>("id IN $0", summariesById.keys).find()
                .map { it.toSeries(null, null, emptyList()) }
        }
    }

    /**
     * Returns the series that have at least one episode with playback, each carrying only its most
     * recently watched episode, newest first.
     */
    override suspend fun listSeries(): List<Series> {
        // Assigned inside the dispatcher block and read after it, so the user-data and details
        // queries below use the same series ids.
        var seriesIds: List<String> = emptyList()
        val watched = withContext(realmDispatcher) {
            val realm = (database as RealmDatabases).dataDatabase
            val userDataByEpisode = realm.query<RealmEpisodeUserData>("playback != null").find()
                .associateBy { it.internalId }
            seriesIds = userDataByEpisode.values.map { it.internalSeriesId }.distinct()
            // An anonymous object carries the three results out of withContext; its properties are
            // evaluated inside the block.
            object {
                val series = realm.query<RealmSeries>("internal_id IN $0", seriesIds).find()
                val episodes = realm.query<RealmEpisode>("internal_id IN $0", userDataByEpisode.keys).find()
                val episodeUserData = userDataByEpisode
            }
        }
        val userData = (database as RealmDatabases).dataDatabase
            .query<RealmSeriesUserData>("internal_series_id IN $0", seriesIds).find()
            .associateBy { it.internalSeriesId }
        val details = (database as RealmDatabases).dataDatabase
            .query<RealmSeriesDetails>("internal_series_id IN $0", seriesIds).find()
            .associateBy { it.internalSeriesId }
        // Episodes are built field by field instead of through toEpisode; a missing season or
        // number becomes -1 and a missing plot an empty string.
        val episodesBySeries = watched.episodes.groupBy { it.internalSeriesId }
            .mapValues { (_, episodes) ->
                episodes.map { episode ->
                    Episode(
                        identifierOf(episode.internalId),
                        identifierOf(episode.internalSeriesId),
                        episode.title,
                        Artwork(episode.cover, episode.backdrop),
                        episode.duration?.toDuration(DurationUnit.MILLISECONDS),
                        episode.season?.toInt() ?: -1,
                        episode.number?.toInt() ?: -1,
                        Instant.fromEpochMilliseconds(episode.addedAt),
                        episode.plot ?: "",
                        episode.rating,
                        splitTags(episode.tags),
                        watched.episodeUserData[episode.internalId]?.playback?.let { playback ->
                            Visual(
                                Instant.fromEpochMilliseconds(playback.watchedAt),
                                playback.position.toDuration(DurationUnit.MILLISECONDS),
                                playback.duration.toDuration(DurationUnit.MILLISECONDS)
                            )
                        }
                    )
                }
            }
            .toMutableMap()
        // watched episodes whose episode row is missing still count for their series
        for ((_, data) in watched.episodeUserData) {
            // A placeholder episode has no title, artwork or duration, -1 for season and number,
            // and Instant.DISTANT_PAST as addedAt, but keeps its playback.
            if (watched.episodes.none { it.internalId == data.internalId }) {
                val episode = Episode(
                    identifierOf(data.internalId),
                    identifierOf(data.internalSeriesId),
                    null,
                    null,
                    null,
                    -1,
                    -1,
                    Instant.DISTANT_PAST,
                    "",
                    null,
                    emptyList<String>(),
                    data.playback?.let { playback ->
                        Visual(
                            Instant.fromEpochMilliseconds(playback.watchedAt),
                            playback.position.toDuration(DurationUnit.MILLISECONDS),
                            playback.duration.toDuration(DurationUnit.MILLISECONDS)
                        )
                    }
                )
                // Appends to the series' list, or starts one when the series had no episode rows
                // at all.
                episodesBySeries[data.internalSeriesId] = (episodesBySeries[data.internalSeriesId] ?: emptyList()) + episode
            }
        }
        // Only episodes with playback compete; for two episodes watched at 100 and 300 ms, the one
        // at 300 is kept as the single episode.
        return watched.series.map { series ->
            val lastWatched = (episodesBySeries[series.internalId] ?: emptyList())
                .filter { it.playback != null }
                .maxByOrNull { it.playback!!.watchedAt }
            // The final sort orders series by that single episode's watchedAt, newest first.
            series.toSeries(
                userData[series.internalId],
                details[series.internalId],
                listOfNotNull(lastWatched)
            )
        }.sortedWith(compareByDescending<Series> { (it.episodes.firstOrNull() as Episode?)?.playback?.watchedAt })
    }

    /**
     * Same join as getSeriesList, but over every account and without dropping hidden series.
     */
    override suspend fun loadAllSeries(): List<Series> {
        val (series, userData, details) = withContext(realmDispatcher) {
            val realm = (database as RealmDatabases).dataDatabase
            Triple(
                realm.query<RealmSeries>().find(),
                realm.query<RealmSeriesUserData>().find().associateBy { it.internalSeriesId },
                realm.query<RealmSeriesDetails>().find().associateBy { it.internalSeriesId }
            )
        }
        return series.map {
            it.toSeries(userData[it.internalId], details[it.internalId], emptyList())
        }
    }

    /**
     * Loads every episode and every episode user-data row in the database and filters in memory.
     * seriesId is compared as a raw string with internalSeriesId, so it must already be in that
     * stored form.
     */
    override suspend fun getEpisodes(seriesId: String): List<Episode> {
        val episodes = withContext(realmDispatcher) {
            (database as RealmDatabases).dataDatabase.query<RealmEpisode>().find().toList()
        }
        val episodeUserData = withContext(realmDispatcher) {
            (database as RealmDatabases).dataDatabase.query<RealmEpisodeUserData>().find().toList()
        }
        // The join and filter also run on the dispatcher, in a third withContext.
        return withContext(realmDispatcher) {
            val userDataById = episodeUserData.associateBy { it.internalId }
            episodes.filter { it.internalSeriesId == seriesId }
                .map { it.toEpisode(identifierOf(seriesId), userDataById[it.internalId]) }
        }
    }

    /**
     * For a Playback change, identifier names an episode: its user-data row is found or created,
     * and its playback is replaced by one built from the change. Any other change writes nothing
     * and returns the series named by identifier.
     */
    override suspend fun resolveSeries(identifier: Identifier, change: CatalogChange): Series {
        (database as RealmDatabases).dataDatabase.write {
            if (change is app.movie.Playback) {
                val episodeId = identifier.formattedId()
                val userData = query<RealmEpisodeUserData>("internal_id == $0", episodeId).first().find()
                    ?: copyToRealm(RealmEpisodeUserData().apply {
                        internalId = episodeId
                        // The new row copies its series id from the episode row when that row
                        // exists; otherwise internalSeriesId keeps its default.
                        query<RealmEpisode>("internal_id == $0", episodeId).first().find()
                            ?.let { internalSeriesId = it.internalSeriesId }
                    })
                // A fresh RealmPlayback replaces any earlier one; position and duration are cut to
                // whole milliseconds.
                userData.playback = RealmPlayback().apply {
                    watchedAt = change.watchedAt.toEpochMilliseconds()
                    position = change.position.inWholeMilliseconds
                    duration = change.duration.inWholeMilliseconds
                }
            }
        }
        if (change !is app.movie.Playback) {
            return getSeries(identifier)
        }
        // a playback change is keyed by episode, so load the series it belongs to
        val episode = (database as RealmDatabases).dataDatabase
            .query<RealmEpisode>("internal_id == $0", identifier.formattedId()).first().find()!!
        return getSeries(identifierOf(episode.internalSeriesId))
    }

    /**
     * Rebuilds the details row from the model, upserts it with all episodes in one write, then
     * returns the re-read series.
     */
    override suspend fun saveSeries(series: Series): Series {
        // The existing details row is read only to carry its isFavorite value over; every other
        // field comes from series.
        val existing = (database as RealmDatabases).dataDatabase
            .query<RealmSeriesDetails>("internal_series_id == $0", series.id.formattedId()).first().find()
        val details = RealmSeriesDetails().apply {
            internalSeriesId = series.id.formattedId()
            title = series.title
            tagline = series.description.tagline
            plot = series.description.plot
            // addedAt and updatedAt both take the current time, so saving again resets addedAt
            // too.
            addedAt = Clock.System.now().toEpochMilliseconds()
            logo = series.visual.logo
            tmdbName = series.name.cleanName
            tmdbId = series.tmdbId
            trailer = series.trailer
            cover = series.artwork.cover
            backdrop = series.artwork.backdrop
            releaseDate = series.releaseDate?.let {
                // The release date becomes midnight UTC of that day in epoch milliseconds; for
                // example 1970-01-02 gives 86400000.
                it.atTime(0, 0).toInstant(TimeZone.UTC).toEpochMilliseconds()
            }
            rating = series.rating
            duration = series.duration?.inWholeMilliseconds
            isFavorite = existing?.isFavorite
            updatedAt = Clock.System.now().toEpochMilliseconds()
        }
        // filterIsInstance keeps only Episode entries; any other kind of entry in series.episodes
        // is not stored.
        val episodes = series.episodes.filterIsInstance<Episode>().map { episode ->
            RealmEpisode().apply {
                internalId = episode.id.formattedId()
                internalSeriesId = episode.seriesId.formattedId()
                addedAt = episode.addedAt.toEpochMilliseconds()
                season = episode.season.toLong()
                number = episode.number.toLong()
                plot = episode.plot
                title = episode.title
                cover = episode.artwork?.cover
                backdrop = episode.artwork?.backdrop
                duration = episode.duration?.inWholeMilliseconds
                rating = episode.rating
                // Tags are stored as one "#"-joined string; an empty tag list gives an empty
                // string.
                tags = episode.tags.joinToString("#")
            }
        }
        (database as RealmDatabases).dataDatabase.write {
            // UpdatePolicy.ALL makes copyToRealm update an existing object with the same primary
            // key instead of failing. Stored episodes missing from series.episodes are not
            // deleted.
            copyToRealm(details, UpdatePolicy.ALL)
            episodes.forEach { copyToRealm(it, UpdatePolicy.ALL) }
        }
        return getSeries(series.id)
    }
}
