/*
 * Collects the fragment's playback state through CaseFlow and hands each value to ShowEpisodeList;
 * collectLatest cancels work on an older value when a newer one arrives.
 */
package app.vod.details

import app.search.CaseFlow
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment
import kotlinx.coroutines.flow.collectLatest

internal class VodPlayerCollector(fragment: VodPlayerFragment) {
    private val fragment: VodPlayerFragment = fragment

    suspend fun collectPlayerState() {
        val state = this.fragment.playbackController?.playerState?.state
        // Returns at once when the fragment has no controller or state.
        if (state != null) {
            CaseFlow(state, 8).collectLatest(ShowEpisodeList(this.fragment))
        }
    }
}
