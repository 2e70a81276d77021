/*
 * Builds a LiveTvViewModel lazy for the fragment through ViewModelLazies, using n1_2 ids 26 and 27
 * and ExtrasProducer id 12.
 */
package app.flow

import app.flow.ViewModelOwnerProvider as n1_2
import fr.selleren.atv.scenes.live.LiveTvViewModel
import app.livetv.pane.FragmentCreationExtras as ExtrasProducer
import app.flow.ViewModelLazies

suspend fun LiveTvFragment2.createLiveTvViewModelLazy(): Any =
    ViewModelLazies.create(this, LiveTvViewModel::class, n1_2(26, this), ExtrasProducer(this, 12), n1_2(27, this))
