/*
 * The live TV scene's bottom pane (app.livetv3.LiveTvSceneFragment) holds its view model as
 * `by activityViewModels()`; its programme stepper (app.scenes.LiveTvStepper) reads it through
 * this name.
 */
package app.live

import app.loading.ItemLoader
import fr.selleren.atv.scenes.live.LiveTvViewModel

object LiveTvViewModels {
    /** The live TV view model that [owner] holds. */
    @JvmStatic
    fun get(owner: ItemLoader): LiveTvViewModel = owner.value as LiveTvViewModel
}
