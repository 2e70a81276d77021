/*
 * Collects the view model's focusTarget with collectLatest, handing each value to a
 * TrackOptionsCollector, so a newer value cancels any unfinished handling.
 */
package app.vod.details

import kotlinx.coroutines.flow.collectLatest
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment

class TrackOptionsObserver(private val holder: PlayerViewModel, private val fragment: VodPlayerFragment) {
    suspend fun observe() {
        holder.focusTarget.collectLatest(TrackOptionsCollector(fragment)::collect)
    }
}
