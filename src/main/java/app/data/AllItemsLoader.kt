/*
 * Wraps the repository's full item list in a Result, capturing thrown exceptions.
 */
package app.data

class AllItemsLoader(
    private val repo: ItemRepository
) {
    suspend fun loadAll(): Result<List<StreamingContent>> = runCatching {
        repo.getAll()
    }
}
