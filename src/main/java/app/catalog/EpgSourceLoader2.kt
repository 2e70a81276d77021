/*
 * Reads one stored EPG source by the id of the given request and converts its raw numeric fields
 * into an EpgSource.
 */
package app.catalog

import fr.selleren.realmdb.tables.RealmEpgSource
import app.movie.EpgSource
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import okhttp3.HttpUrl.Companion.toHttpUrl

class EpgSourceLoader2(
    private val repository: EpgRepository,
    private val request: EpgSource,
) {
    /**
     * Throws if no row has request.id or if country is not a valid http or https URL; startTime is
     * read as days, endTime as epoch milliseconds, duration as milliseconds and channelNumber as
     * minutes.
     */
    public suspend fun load() = repository.database.realm.let { realm ->
        realm.query(RealmEpgSource::class, "id == $0", request.id).first().find()!!.let { source ->
            EpgSource(
                source.title,
                source.group,
                source.country.toHttpUrl(),
                source.startTime.toDuration(DurationUnit.DAYS),
                kotlinx.datetime.Instant.fromEpochMilliseconds(source.endTime),
                source.duration.toDuration(DurationUnit.MILLISECONDS),
                source.url,
                source.channelNumber.toDuration(DurationUnit.MINUTES),
            )
        }
    }
}
