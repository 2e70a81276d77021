package app.data

import app.movie.CatalogChange
import app.movie.Episode
import app.movie.Identifier
import app.movie.ProviderAccount
import app.movie.Series
import app.sync2.RealmPagedList

/**
 * The local series store (app.catalog.RealmSeriesRepository): series with their episodes, by
 * category (a page or paged), the history and the whole list, the user's changes and the provider
 * details, and the TMDB titles matched to local series.
 */
interface LocalRepo : ContentSource2 {
    /** The series [identifier] with its episodes. */
    suspend fun getSeries(identifier: Identifier): Series

    /** The visible series of [account]. */
    suspend fun getSeriesList(account: ProviderAccount): List<Series>

    /** Drops the stored details of the series [identifier]. */
    suspend fun refreshSeries(identifier: Identifier)

    /** Hides the series [identifier], or shows it again when it is hidden. */
    suspend fun updateHiddenSeries(identifier: Identifier): Series

    /** The series of category [identifier], at most [page] of them. */
    suspend fun getSeriesPage(identifier: Identifier, page: Int): List<Series>

    /** Stores the series [filter] reads for [account]; the number stored. */
    suspend fun countSeries(account: ProviderAccount, filter: TrackFilter): Int

    /** The visible series of category [identifier], paged. */
    suspend fun observeSeries(identifier: Identifier): RealmPagedList<Series>

    /** The local series among the TMDB titles [summaries]. */
    suspend fun getSeriesByIds(summaries: List<MovieSummary>): List<Series>

    /** Series being watched, each with its last watched episode, the latest first. */
    suspend fun listSeries(): List<Series>

    /** Every series. */
    suspend fun loadAllSeries(): List<Series>

    /** The episodes of the series stored under [seriesId]. */
    suspend fun getEpisodes(seriesId: String): List<Episode>

    /** Stores the user's [change] of the series or episode [identifier]; the series as it is now. */
    suspend fun resolveSeries(identifier: Identifier, change: CatalogChange): Series

    /** Stores the provider details and episodes of [series]; the series as it is now. */
    suspend fun saveSeries(series: Series): Series

    override suspend fun loadItems(id: Identifier): Any = getSeries(id)

    override suspend fun loadItemsPage(id: Identifier, page: Int): List<Any?> = getSeriesPage(id, page)

    override suspend fun refresh(id: Identifier): Any = refreshSeries(id)

    override suspend fun resolve(account: ProviderAccount, filter: TrackFilter): Int = countSeries(account, filter)

    override suspend fun update(id: Identifier, change: CatalogChange): Any? = resolveSeries(id, change)

    override suspend fun save(item: Any?): Any? = saveSeries(item as Series)

    override suspend fun loadPagedList(id: Identifier): RealmPagedList<*> = observeSeries(id)
}
