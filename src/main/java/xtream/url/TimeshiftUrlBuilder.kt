/*
 * Builds an Xtream timeshift playback URL for a replay, using the provider account that owns the
 * replay's channel. Every failure, from the account lookup to a provider that is not Xtream, is
 * caught by runCatching and returned as a failed Result instead of being thrown.
 */
package xtream.url

import xtream.url.AccountLookup
import kotlinx.datetime.toLocalDateTime
import app.di.inject
import java.time.format.DateTimeFormatter
import java.util.Locale
import app.movie.Replay
import app.movie.XtreamData
import app.data.PlaylistProvider as PlaylistResolver
import app.data.VodRepository
import okhttp3.HttpUrl.Builder as ModelBuilder
import okhttp3.HttpUrl as Url
import kotlinx.datetime.toJavaLocalDateTime

/**
 * an implementation that builds the timeshift URL of a replay
 */
class TimeshiftUrlBuilder : VodRepository {
    override suspend fun buildTimeshiftUrl(replay: Replay): Result<Url> {
        return runCatching {
            val playlistResolver: PlaylistResolver by inject()
            val account = AccountLookup.accountFor(playlistResolver, replay.channel.identifier).getOrThrow()
            // The programme start is converted into the provider account's time zone before
            // formatting, so the start parameter is in that zone's local time.
            val instant = replay.epg.begin.toLocalDateTime(account.providerData.timeZone)
            val title = DateTimeFormatter
                .ofPattern("yyyy-MM-dd:HH-mm", Locale.FRANCE)
                .format(instant.toJavaLocalDateTime())
            val startDate: String = title
            // absoluteValue makes the duration positive whatever the order of subtraction;
            // inWholeMinutes later truncates it, so a programme of 90 minutes 30 seconds is sent
            // as 90.
            val duration = replay.epg.begin.minus(replay.epg.end).absoluteValue
            // timeshift URLs are only built for Xtream providers
            val source = account.providerData
            require(source is XtreamData)
            val url = source.url
            // Scheme, host and port come from the account URL, the credentials are copied from its
            // query, and the stream parameter is the channel identifier's value.
            ModelBuilder()
                .scheme(url.scheme)
                .host(url.host)
                .port(url.port)
                .addPathSegments("streaming")
                .addPathSegments("timeshift.php")
                .addQueryParameter("username", url.queryParameter("username"))
                .addQueryParameter("password", url.queryParameter("password"))
                .addQueryParameter("stream", replay.channel.identifier.value.toString())
                .addQueryParameter("start", startDate)
                .addQueryParameter("duration", duration.inWholeMinutes.toString())
                .build()
        }
    }
}
