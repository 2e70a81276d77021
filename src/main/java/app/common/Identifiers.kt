package app.common

import app.movie.IdentifierValue
import app.movie.PlaylistIdentifier

/** `playlistId.playlistIdentifier(value)`: the identifier of [value] in this playlist (the cloud sync writers' import). */
fun String.playlistIdentifier(value: IdentifierValue): PlaylistIdentifier = PlaylistIdentifier(this, value)
