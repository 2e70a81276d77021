package app.scene

import app.movie.MovieDetails
import app.ui.withMainContext
import fr.selleren.atv.scenes.vod.VodDialog

/**
 * Shows the selected details in the dialog on the main context.
 */
class ShowSelectionContinuation(
    private val dialog: VodDialog,
) : suspend (MovieDetails?) -> Unit {

    override suspend fun invoke(item: MovieDetails?) {
        withMainContext { BindVodDetailsCoroutine(item, dialog, null).invokeSuspend(Unit) }
    }
}
