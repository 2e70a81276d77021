/*
 * The background-refresh scheduler as the app's container binds it (WorkerModules, "work"
 * module): fr.selleren.work.RefreshScheduler, which enqueues the playlist and EPG refresh workers.
 */
package app.work

interface WorkScheduler {
    /** Cancels every refresh work of the app. */
    suspend fun cancelAll(): Any?
}
