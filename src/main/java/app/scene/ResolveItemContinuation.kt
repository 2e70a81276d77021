package app.scene

import app.action.ScreenAction
import app.movie.MovieDetails
import com.bumptech.glide.e_2
import fr.selleren.atv.scenes.vod.VodDialog
import kotlinx.coroutines.CoroutineScope

/**
 * Resolves the item of an action and publishes the result to the dialog,
 * or null when resolving fails.
 */
class ResolveItemContinuation(
    private val dialog: VodDialog,
    private val argument: ScreenAction,
    private val selection: MovieDetails,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(s: CoroutineScope) {
        val collector = dialog.stateFlow
        val symbol = dialog.resolver
        val result = symbol.resolve(argument.identifier, e_2.r1(selection.state()))
        collector.value = result.getOrNull()
    }
}
