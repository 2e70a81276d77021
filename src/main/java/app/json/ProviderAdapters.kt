package app.json

import app.api.parsers.LiveStreamParser
import app.api.parsers.SeriesParser
import app.api.parsers.VodParser
import app.model.AuthSession
import app.model.Category
import app.model.Channel
import app.model.Episode
import app.model.MovieDetails
import app.model.Series
import app.model.SeriesResult
import app.model.VodItem
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import kotlinx.datetime.Instant

/**
 * The Gson adapters that turn provider replies into the DTOs, each with the type it builds:
 * ContentDeserializer kinds 0-4 read OneStream content, kind 5 a date (ISO text or epoch
 * milliseconds), kinds 6-9 and the default read Xtream replies; the api parsers read the Xtream
 * stream lists.
 */
val providerJsonAdapters: List<Pair<Class<*>, JsonDeserializer<*>>> = listOf(
    OneStreamChannel::class.java to ContentDeserializer(0),
    OneStreamMovie::class.java to ContentDeserializer(1),
    OneStreamMovieDetails::class.java to ContentDeserializer(2),
    OneStreamSeries::class.java to ContentDeserializer(3),
    SeriesResponse::class.java to ContentDeserializer(4),
    Instant::class.java to ContentDeserializer(5),
    AuthSession::class.java to ContentDeserializer(6),
    Category::class.java to ContentDeserializer(7),
    Episode::class.java to ContentDeserializer(8),
    MovieDetails::class.java to ContentDeserializer(9),
    SeriesResult::class.java to ContentDeserializer(10),
    Channel::class.java to LiveStreamParser(),
    VodItem::class.java to VodParser(),
    Series::class.java to SeriesParser(),
)

/** Registers [providerJsonAdapters], so `body<T>()` and `fromJson` can build every provider DTO. */
fun GsonBuilder.registerProviderAdapters(): GsonBuilder = apply {
    for ((type, adapter) in providerJsonAdapters) registerTypeAdapter(type, adapter)
}
