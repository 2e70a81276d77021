package app.data

import app.movie.Replay
import okhttp3.HttpUrl

/** Builds the provider addresses of catch-up playback. */
interface VodRepository {
    /** The provider's timeshift URL of [replay]'s programme on its channel. */
    suspend fun buildTimeshiftUrl(replay: Replay): Result<HttpUrl>
}
