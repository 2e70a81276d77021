/*
 * Fetches DetailsRepository from the Kodein container held by InjectionHolder and deletes the
 * saved playback stored under the episode's identifier.
 */
package app.cards

import app.di.InjectionHolder
import app.movie.Episode
import app.data.DetailsRepository
import kotlinx.coroutines.CoroutineScope
import org.kodein.di.direct
import org.kodein.di.instance

class LoadDialogCoroutine(
    private val context: Episode
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repo = InjectionHolder.injection.direct.instance<DetailsRepository>()
        repo.deletePlayback(context.identifier)
    }
}
