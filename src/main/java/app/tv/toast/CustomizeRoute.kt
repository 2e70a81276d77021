package app.tv.toast

import app.movie.ContentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The route of the customization screen (app.scenes.CustomizeFragment): the categories of one
 * content type of the playlist [playlistId] to keep. The screen reads its arguments "playlist_id"
 * and "type" (the content type's name). This is the typed (serializable) form of the Customization
 * route whose decompiled form is [FileAction], which the graph cannot take as a route.
 */
@Serializable
data class CustomizeRoute(
    @SerialName("playlist_id") val playlistId: String,
    @SerialName("type") val typeName: String,
) {
    constructor(playlistId: String, type: ContentType) : this(playlistId, type.name)

    /** The route that [action] names. */
    constructor(action: FileAction) : this(action.playlistId, action.type)

    /** The content type whose categories are shown. */
    val type: ContentType get() = ContentType.valueOf(typeName)

    /** The content type whose categories are shown, as the screen's actions read it. */
    val kind: ContentType get() = type

    companion object {
        /** The same playlist's screen for the content type [type]. */
        @JvmStatic
        fun withKind(route: CustomizeRoute, type: ContentType): CustomizeRoute = CustomizeRoute(route.playlistId, type)
    }
}
