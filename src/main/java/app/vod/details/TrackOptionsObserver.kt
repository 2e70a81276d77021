package app.vod.details

import app.flow.FlowUtils
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment

class TrackOptionsObserver(private val holder: PlayerViewModel, private val fragment: VodPlayerFragment) {
    suspend fun observe() {
        FlowUtils.collectLatestWith(holder.focusTarget, TrackOptionsCollector(fragment)::collect)
    }
}
