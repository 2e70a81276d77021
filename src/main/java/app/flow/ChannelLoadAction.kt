/*
 * Suspends in run() until the given ServiceContext's load() returns.
 */
package app.flow

class ChannelLoadAction(private val refresher: ServiceContext) {
    suspend fun run() {
        refresher.load()
    }
}
