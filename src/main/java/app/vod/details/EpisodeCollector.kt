/*
 * Collects episode lists with collectLatest and passes each to EpisodeListUpdater, so a newer
 * emission cancels the publishing of the previous list.
 */
package app.vod.details

import fr.selleren.atv.scenes.vod_details.VodPlayerFragment
import app.movie.Episode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class EpisodeCollector(private val flow: Flow<List<*>>, private val fragment: VodPlayerFragment) {
    suspend operator fun invoke() {
        flow.collectLatest { EpisodeListUpdater(fragment)(it) }
    }
}
