package app.media

import app.data.VodRepository
import app.di.eagerInject
import app.movie.ContentResolver
import app.movie.MovieSource
import app.movie.Playback
import app.movie.Replay
import okhttp3.HttpUrl
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** What the player plays: a channel, a replay of a programme, a movie or an episode. */
typealias Playable = MovieSource

/** Where playback of this item stopped last time, if it was watched. */
val MovieSource.progress: Playback? get() = playback

/**
 * The stream address of this item: the provider's timeshift URL for a replay, otherwise the
 * provider's stream URL of the channel, movie or episode.
 */
suspend fun MovieSource.resolveUrl(): Result<HttpUrl> {
    if (this is Replay) {
        return eagerInject<VodRepository>().buildTimeshiftUrl(this)
    }
    val resolver = eagerInject<ContentResolver>()
    @Suppress("UNCHECKED_CAST")
    return suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        resolver.fetch(this, continuation)
    } as Result<HttpUrl>
}
