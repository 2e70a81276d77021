package app.data

import app.di.InjectionHolder
import kotlinx.coroutines.delay
import org.kodein.di.DIAware
import org.kodein.di.DirectDI
import org.kodein.di.direct
import org.kodein.di.instance

/*
 * The background-task kinds TaskScheduler keeps one scope for (the library sections whose cloud
 * upload it debounces), the scheduler under the name the catalogue facade uses, and the DI look-ups
 * the upload tasks make.
 */

/** A kind of debounced background task: one library section. */
typealias TaskKind = LibrarySection

/** The debounced upload scheduler as MediaRepository and ChannelEpgQueryDao call it. */
typealias LibrarySync = TaskScheduler

/** Suspends until TvApplication has built the DI container. */
suspend fun InjectionHolder.awaitReady() {
    while (runCatching { di }.isFailure) delay(100)
}

/** Direct look-ups in the app's container, as the upload tasks make them. */
object DirectInjection {
    fun direct(aware: DIAware): DirectLookup = DirectLookup(aware.direct)
}

/** A direct view of a container: [getInstance] resolves a binding now. */
class DirectLookup(val direct: DirectDI) {
    inline fun <reified T : Any> getInstance(): T = direct.instance()
}
