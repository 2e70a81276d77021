/*
 * Maps a track menu type to a group title and two flags, then runs a TrackMenuUpdater with them
 * for the player fragment on the main context.
 */
package app.vod.details

import app.ui.withMainContext
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment

class TrackOptionsCollector(private val fragment: VodPlayerFragment) {
    suspend fun collect(type: TrackMenuType) {
        val (groupName, hasMenu, hasSelection) = when (type) {
            TrackMenuType.Subtitles -> Triple<String, Boolean, Boolean>(fragment.getString(
                R.string.subtitles), true, true)
            TrackMenuType.Audio -> Triple<String, Boolean, Boolean>(fragment.getString(R.string.audio), true, true)
            TrackMenuType.AspectRatio -> Triple<String, Boolean, Boolean>(fragment.getString(R.string.aspect_ratio), true, true)
            // None gets an empty title and both flags false; the three other types all set both
            // flags true and differ only in their string resource.
            TrackMenuType.None -> Triple<String, Boolean, Boolean>("", false, false)
        }
        withMainContext { TrackMenuUpdater(fragment, type, groupName, hasMenu, hasSelection, null).invokeSuspend(Unit) }
    }
}
