package app.data

import app.movie.CatalogChange
import app.movie.Identifier
import app.movie.ProviderAccount
import app.sync2.RealmPagedList

/*
 * A local store of one kind of content (movies: ProfileStore; series: LocalRepo) as the catalogue
 * facade (MediaRepository) uses it. Kotlin form of ContentSource2.java, whose Continuation
 * parameters Kotlin implementations cannot override as suspend functions.
 */
interface ContentSource2 {
    /** The item [id]. */
    suspend fun loadItems(id: Identifier): Any

    /** The items of category [id], at most [page] of them. */
    suspend fun loadItemsPage(id: Identifier, page: Int): List<Any?>

    /** Reloads the item [id] and what depends on it. */
    suspend fun refresh(id: Identifier): Any

    /** Stores the items [filter] reads for [account]; the number stored. */
    suspend fun resolve(account: ProviderAccount, filter: TrackFilter): Int

    /** Stores the user's [change] of the item [id]; the item as it is now. */
    suspend fun update(id: Identifier, change: CatalogChange): Any?

    /** Stores an item a provider gave; the item as it is now. */
    suspend fun save(item: Any?): Any?

    /** The items of category [id], paged. */
    suspend fun loadPagedList(id: Identifier): RealmPagedList<*>

    /** The item [id] as stored. */
    suspend fun findById(id: Identifier): Any? = loadItems(id)

    /** Stores the parsed list [content] (a [TrackFilter]) of [account]; the number stored. */
    suspend fun importContent(account: ProviderAccount, content: Any): Int = resolve(account, content as TrackFilter)

    /** The items of category [id], at most [page] of them. */
    suspend fun loadItems(id: Identifier, page: Int): List<*> = loadItemsPage(id, page)
}
