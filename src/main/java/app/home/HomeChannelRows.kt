/*
 * What the channel rows of the Home tab (one row per user channel group, DelayedFetchJob) read:
 * the channel store of the current playlist.
 */
package app.home

import app.data.ChannelEpgQueryDao
import app.di.inject
import fr.selleren.atv.scenes.root.RootScreenState

/** The channel store the Home tab's channel rows are read from. */
internal val RootScreenState.liveModel: Lazy<ChannelEpgQueryDao>
    get() = inject()

/** The id of the first channel-group row of the Home tab; the groups follow in their order. */
const val HOME_GROUP_ROWS = 5000L
