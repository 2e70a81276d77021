package app.tv.toast

import app.settings.actions.PlaylistTarget
import kotlinx.serialization.Serializable

/** The route of the settings: their root page, or straight to adding a playlist. */
@Serializable
data class SelectAction(val playlistTarget: PlaylistTarget)
