package ui

import app.movie.Identifier
import app.movie.parseInternalId
import app.movie.toInternalId
import kotlinx.serialization.Serializable

/*
 * Type-safe navigation routes of the TV activity's graph (Navigation 2.8), under the names the
 * activity uses. The Home, VOD-player and settings routes are app.tv.toast.LoadingAction,
 * PlaybackAction and SelectAction, which the screens navigate with.
 */

/** The splash (app.tv.refresh.RefreshScreen), start of the graph. */
@Serializable
object VpsStatusResponse

/**
 * VOD details (app.vod.details.VodDetailsFragment) of the movie or series [id] of [type]. The id
 * travels as its internal id "<playlistId>#<value>".
 */
@Serializable
data class ApiError(val internalId: String, val type: app.movie.ContentType) {
    constructor(id: Identifier, type: app.movie.ContentType) : this(id.toInternalId(), type)

    val id: Identifier get() = parseInternalId(internalId)
}

/** Customization (app.scenes.CustomizeFragment). */
@Serializable
object TextAction

/**
 * The live TV player (LiveTvFragment) on channel [channelId]; the empty id opens the last one. The
 * id travels as its internal id "<playlistId>#<value>".
 */
@Serializable
data class FailAction(val internalId: String) {
    constructor(channelId: Identifier) : this(channelId.toInternalId())

    val channelId: Identifier get() = parseInternalId(internalId)
}

/** The actor page (ActorFragment). */
@Serializable
data class LiveLimitExceededAction(val id: Long)

/**
 * The per-channel guide (app.replay.EpgFragment) of channel [channelId]; the id travels as its
 * internal id "<playlistId>#<value>", which the guide reads back from its "internalId" argument.
 */
@Serializable
data class AddPlaylistNavigation(val internalId: String) {
    constructor(channelId: Identifier) : this(channelId.toInternalId())

    val channelId: Identifier get() = parseInternalId(internalId)
}

/** Cloud sign-in (AuthScreenFragment). */
@Serializable
object PlayBatchAction

/** The catch-up player (CatchupPlayerFragment). */
@Serializable
object ShowDirectoryPicker

/**
 * The VOD dialog (fr.selleren.atv.scenes.vod.VodDialog): the other sources of the movie or series
 * [id] of [type]. The id travels as its internal id "<playlistId>#<value>".
 */
@Serializable
data class ScreenAction(val internalId: String, val type: app.movie.ContentType) {
    constructor(id: Identifier, type: app.movie.ContentType) : this(id.toInternalId(), type)

    constructor(type: app.movie.ContentType, id: Identifier) : this(id.toInternalId(), type)

    val id: Identifier get() = parseInternalId(internalId)
}
