/*
 * Builds provider URLs from an account's base URL: resolve produces the XMLTV guide address, and
 * fetch produces the playback address for a channel, episode or movie. Both copy the base URL into
 * a builder and rework its path segments. They then append fixed segments plus the username and
 * password taken from the base URL's query string. Errors are returned inside a Result rather than
 * thrown.
 */
package xtream.url

import app.di.inject
import app.movie.Channel
import app.movie.ContentResolver
import app.movie.Episode
import app.movie.Movie
import app.movie.MovieSource
import xtream.url.PlaylistExtensions as PlaybackRequest
import app.movie.ProviderAccount
import app.movie.ProviderData
import app.movie.Replay
import app.catalog.RealmPlaylistProvider as DefaultPlaylistResolver
import app.data.PlaylistProvider as PlaylistResolver
import okhttp3.HttpUrl as Url
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * an implementation that builds the EPG and stream URLs of a provider
 */
class StreamUrlBuilder : ContentResolver {
    override fun resolve(source: ProviderData): Result<Url> {
        return runCatching {
            // drop the path segments from the last one, then add the encoded ones
            val builder = source.url.newBuilder()
            val uri = source.url
            for (index in uri.pathSegments.indices.reversed()) {
                builder.removePathSegment(index)
            }
            uri.encodedPathSegments.forEach { builder.addEncodedPathSegment(it) }

            // point to the EPG file
            builder.addPathSegment("xmltv.php")

            // add the credentials, empty when missing
            builder.setQueryParameter("username", uri.queryParameter("username") ?: "")
            builder.setQueryParameter("password", uri.queryParameter("password") ?: "")

            builder.build()
        }
    }

    // The Java interface takes the caller's continuation: the lookup below runs on it.
    override fun fetch(item: MovieSource, completion: Continuation<Any?>): Any? =
        suspend { fetchUrl(item) }.startCoroutineUninterceptedOrReturn(completion)

    suspend fun fetchUrl(videoReference: MovieSource): Result<Url> {
        val resolver: PlaylistResolver by inject()
        // The lookup goes through the bound resolver (any PlaylistProvider), by the reference's
        // playlist id.
        val wrapper = resolver.findById(videoReference.identifier.playlistId)
        return wrapper.mapCatching { value ->
            val account = value as ProviderAccount
            val source = account.providerData
            val builder = source.url.newBuilder()
            // drop the path segments from the last one, then add the encoded ones
            for (index in source.url.pathSegments.indices.reversed()) {
                builder.removePathSegment(index)
            }
            source.url.encodedPathSegments.forEach(builder::addEncodedPathSegment)

            val uri = source.url
            // A Replay throws inside mapCatching, so replay references always yield a failed
            // Result here.
            when (videoReference) {
                is Channel -> builder.addPathSegment("live")
                is Episode -> builder.addPathSegment("series")
                is Movie -> builder.addPathSegment("movie")
                is Replay -> error("")
            }
            // the credentials are path segments, empty when missing
            builder.addPathSegment(uri.queryParameter("username").orEmpty())
            builder.addPathSegment(uri.queryParameter("password").orEmpty())
            // Channel 42 with no allowed formats gives 42.ts, so the path ends in live, user,
            // pass, 42.ts; a movie with no extensions gives just 42, with no dot.
            val filename = buildString {
                append(videoReference.identifier.value.toString())
                if (videoReference is Channel) {
                    append(".")
                    if (source.allowedFormats.isEmpty()) {
                        append("ts")
                    } else {
                        // A channel's extension is picked from the provider's allowed formats
                        // using the account's enabled flag; other references pick from their own
                        // extensions, passing false.
                        append(PlaybackRequest.selectExtension(source.allowedFormats, account.enabled))
                    }
                } else {
                    if (videoReference.extensions.isNotEmpty()) {
                        append(".")
                        append(PlaybackRequest.selectExtension(videoReference.extensions, false))
                    }
                }
            }
            builder.addPathSegment(filename)
            builder.build()
        }
    }
}
