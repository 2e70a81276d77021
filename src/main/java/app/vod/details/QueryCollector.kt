/*
 * For each query, runs a PosterImageUpdater for the owning fragment on the main context.
 */
package app.vod.details

import app.ui.withMainContext

class QueryCollector(private val owner: VodDetailsFragment) {
    suspend fun collect(query: String) {
        withMainContext { PosterImageUpdater(owner, query, null).invokeSuspend(Unit) }
    }
}
