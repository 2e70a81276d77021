/*
 * What the VOD details screen's load (the first commit's LoadVodDetailsJob and the jobs it starts)
 * reads through: the movie or series from the local store, then, when it has no details yet, from
 * its provider (Xtream or OneStream) through the catalogue facade (app.data.MediaRepository),
 * which stores it and adds the TMDB details to movies; the same title in the other playlists
 * ("other sources") and, for movies, the TMDB cast, recommendations and similar titles. Also
 * builds the screen's rows.
 */
package fr.selleren.atv.scenes.vod_details

import app.data.AccountResolver
import app.data.AppPreferences
import app.data.ContentSource2
import app.data.ExternalData
import app.data.LocalRepo
import app.data.MediaRepository
import app.data.PlaylistState
import app.data.ProfileStore
import app.data.ProviderSource
import app.data.ProviderTag
import app.data.ProviderTags
import app.data.SeriesExportSink
import app.di.eagerInject
import app.movie.Episode
import app.movie.Identifier
import app.movie.Movie
import app.movie.MovieDetails
import app.data.Provider2
import app.movie.Series
import app.movie.toProviderTag
import app.tmdb.MovieRepo
import app.data.FetchMode
import app.cards.ClickableValue
import app.vod.details.DetailsItemsBuilder
import app.vod.details.LoadVodDetailsJob
import app.vod.details.RefreshItemJob
import app.vod.details.Row
import com.zalsavia.ipflix.R
import kotlinx.coroutines.coroutineScope
import org.kodein.di.direct
import org.kodein.di.instance

/** The catalogue facade over [store] with the provider sources of the item's playlist and TMDB. */
internal suspend fun detailsRepository(store: ContentSource2, id: Identifier): Pair<MediaRepository, ProviderTag?> {
    val account = runCatching { eagerInject<AccountResolver>().resolve(id.accountId).getOrNull() }.getOrNull()
    val tag = account?.providerData?.toProviderTag()
    val sources = mutableMapOf<ProviderTag, ProviderSource>()
    if (tag != null) {
        val provider: ProviderSource? = runCatching {
            if (store is LocalRepo) {
                app.di.injection.direct.instance<SeriesExportSink>(tag)
            } else {
                app.di.injection.direct.instance<AppPreferences>(tag)
            }
        }.getOrNull()
        if (provider != null) sources[tag] = provider
    }
    if (store !is LocalRepo) sources[Provider2.Tmdb] = MovieRepo()
    return MediaRepository(store, sources) to tag?.takeIf { sources.containsKey(it) }
}

/**
 * What the first commit's details jobs (app.vod.details LoadVodDetailsJob, RefreshItemJob,
 * ResolveAndPublishJob, LoadListJob) read the screen's item through (their `viewModel.resolver`):
 * the screen's store with the item's provider and TMDB (detailsRepository).
 */
class VodDetailsResolver(private val viewModel: VodDetailsViewModel) {

    private val store: ContentSource2
        get() = viewModel.currentItem ?: error("No store for the VOD details")

    /**
     * The item [id] as stored ([FetchMode.DEFAULT]); with [FetchMode.REFRESH], its provider's
     * details when the stored item has none (the provider's failure when nothing is stored).
     */
    suspend fun fetch(id: Identifier, mode: FetchMode): Result<MovieDetails> =
        fetchItem(store, id, mode == FetchMode.REFRESH)

    /** The TMDB cast, recommendations and similar titles of the movie [id]; none for a series. */
    suspend fun resolve(id: Identifier): Result<ExternalData?> = runCatching {
        if (store is LocalRepo) null else MovieRepo().findExternalData(id)
    }

    /** The same title in the other playlists. */
    val sources = OtherSources()

    inner class OtherSources {
        /** The sources of the item [id] other than itself. */
        suspend fun load(id: Identifier): Result<List<MovieDetails>> = runCatching {
            findOtherSources(store, store.findById(id) as MovieDetails)
        }
    }
}

/**
 * The item [id] of [store] as stored; when [fromProvider], its provider's details when the stored
 * item has none (the provider's failure when nothing is stored).
 */
internal suspend fun fetchItem(store: ContentSource2, id: Identifier, fromProvider: Boolean): Result<MovieDetails> = runCatching {
    val (repository, tag) = detailsRepository(store, id)
    val local = repository.findById(id, ProviderTags.Local).getOrNull() as? MovieDetails
    if (!fromProvider || tag == null || (local != null && local.hasDetails())) {
        local ?: throw NoSuchElementException("No VOD item $id")
    } else {
        val remote = repository.findById(id, tag)
        remote.getOrNull() as? MovieDetails ?: local
            ?: throw (remote.exceptionOrNull() ?: NoSuchElementException("No VOD item $id"))
    }
}

/** Runs the details load (the first commit's LoadVodDetailsJob) until its jobs end. */
internal suspend operator fun LoadVodDetailsJob.invoke() = coroutineScope { run(this) }

/** Reads the screen's item again (the first commit's RefreshItemJob). */
internal suspend operator fun RefreshItemJob.invoke() = run()

/** The same title (same TMDB id, or same name) in the other enabled playlists. */
internal suspend fun findOtherSources(store: ContentSource2, item: MovieDetails): List<MovieDetails> {
    val accounts = eagerInject<PlaylistState>().latestState.get()
        .filter { it.enabled && it.id != item.identifier.accountId }
    val name = item.name.cleanName ?: item.name.providerName
    return accounts.flatMap { account ->
        val candidates: List<MovieDetails> = runCatching {
            when (store) {
                is LocalRepo -> store.getSeriesList(account)
                is ProfileStore -> store.map(account)
                else -> emptyList()
            }
        }.getOrDefault(emptyList())
        candidates.filter { other ->
            if (item.tmdbId != null && other.tmdbId != null) {
                other.tmdbId == item.tmdbId
            } else {
                (other.name.cleanName ?: other.name.providerName).equals(name, ignoreCase = true)
            }
        }
    }
}

/** The episodes of a series grouped by season, the seasons in order. */
fun Series.episodesBySeason(): Map<Int, List<Episode>> =
    episodes.orEmpty().filterIsInstance<Episode>()
        .sortedWith(compareBy({ it.season }, { it.num }))
        .groupBy { it.season }

/**
 * The rows of the details screen: the header (names, logo, synopsis, actions and chips), the cast,
 * recommendations and similar titles, and the footer (the first commit's DetailsItemsBuilder); for
 * a series, one row of episodes per season after the header.
 */
internal suspend fun VodDetailsViewModel.buildDetailsRows(
    item: MovieDetails,
    header: Pair<List<DetailsAction>, List<InfoChip>>?,
    extras: ExternalData?,
): List<Any> {
    // The actions getActions made go through the builder as they are (buildActions).
    @Suppress("UNCHECKED_CAST")
    val actions = header?.first.orEmpty() as List<ClickableValue>
    val rows = DetailsItemsBuilder(this).build(item, actions, extras, null).toMutableList<Any>()
    if (item is Series) {
        rows.addAll(1, item.episodesBySeason().map { (season, episodes) ->
            Row(context.getString(R.string.season_x, season), episodes)
        })
    }
    return rows
}

/** The header row, under the parameter names DetailsItemsBuilder passes (app.vod.details.Header). */
fun Header(providerName: String, name: String, logo: String?, synopsis: String?, actions: List<*>, info: List<*>) =
    app.vod.details.Header(providerName, name, logo, synopsis, actions, info)

/** The footer row, under the parameter names DetailsItemsBuilder passes (app.vod.details.Footer). */
fun Footer(audio: List<String>, text: List<String>, lastModificationDate: kotlinx.datetime.Instant?) =
    app.vod.details.Footer(audio, text, lastModificationDate)
