/*
 * The view helpers the actor page's pieces call under this name (actor.coroutines.ActorPresenter,
 * LoadLatestActorsCoroutine): an image loaded into a view (Coil) and a block run on the main thread.
 */
package app.ui

import android.widget.ImageView
import coil.load
import kotlinx.coroutines.CoroutineScope

object HomeFragment {
    /** Loads [url] into [view]. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        view.load(url)
    }

    /** Runs [block] on the main thread and hands back its result. */
    suspend fun <T> withMainContext(block: suspend CoroutineScope.() -> T): T = app.ui.withMainContext(block)
}
