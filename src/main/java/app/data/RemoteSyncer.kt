/*
 * Wraps repository uploads and lookups so that callers receive a Result rather than an exception.
 */
package app.data

import app.movie.Identifier

class RemoteSyncer(private val repo: CloudRepository) {
    /**
     * Any throwable from the repository becomes a failed Result.
     */
    suspend fun syncList(list: List<Any?>): kotlin.Result<List<Any?>> = kotlin.runCatching {
        repo.uploadList(list)
    }
    suspend fun syncQuery(query: Identifier): kotlin.Result<List<Any?>> = kotlin.runCatching {
        repo.queryItems(query)
    }
    suspend fun syncByName(name: String): kotlin.Result<List<Any?>> = kotlin.runCatching {
        repo.findByName(name)
    }
}
