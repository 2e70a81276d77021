package app.data

import app.movie.Channel
import app.movie.SystemGroupKind

/** The group a live-TV group change is about. */
sealed interface GroupSource

/** A built-in group (favourites, recently watched, recently added): nothing is stored for it. */
class SystemGroupSource(val kind: SystemGroupKind) : GroupSource

/** The user's own group [id]. */
class UserGroupSource(val id: String) : GroupSource

/** The name given to a user group. */
class GroupDetails(val label: String)

/** A change of a user group's channels or name. */
sealed class ChannelSelection {
    /** Removes every channel: the group is marked deleted. */
    object All : ChannelSelection()
}

/** Sets the group's name and exactly these channels, in this order. */
class ExplicitChannels(val details: GroupDetails, val channels: List<Channel>) : ChannelSelection()

/** Adds these channels to the group, in this order, marking the listed ones. */
class FilteredChannels(val channels: List<Channel>) : ChannelSelection()

/** Renames the group. */
class LabelOnly(val label: String) : ChannelSelection()
