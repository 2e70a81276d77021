/*
 * Builds a LiveTvViewModel lazy for the fragment through ViewModelLazies, using ViewModelOwnerProvider ids 26 and 27
 * and ExtrasProducer id 12.
 */
package app.flow

import app.flow.ViewModelOwnerProvider
import fr.selleren.atv.scenes.live.LiveTvViewModel
import app.livetv.pane.FragmentCreationExtras as ExtrasProducer
import app.flow.ViewModelLazies

suspend fun LiveTvFragment2.createLiveTvViewModelLazy(): Any =
    ViewModelLazies.create(this, LiveTvViewModel::class, ViewModelOwnerProvider(26, this), ExtrasProducer(this, 12), ViewModelOwnerProvider(27, this))
