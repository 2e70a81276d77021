package app.catalog

import fr.selleren.realmdb.tables.RealmEpgSource
import app.movie.EpgSource
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class EpgSourceLoader2(
    private val repository: EpgRepository,
    private val request: EpgSource,
) {
    public suspend fun load() = repository.database.data.let { realm ->
        realm.e(RealmEpgSource::class, "id == $0", request.id).d(1).c().a()!!.let { source ->
            EpgSource(
                source.b(),
                source.d(),
                xh.a_2.i(source.h()),
                source.a().toDuration(DurationUnit.DAYS),
                hi.d_2.Companion.a(source.c()),
                source.f().toDuration(DurationUnit.MILLISECONDS),
                source.g(),
                source.e().toDuration(DurationUnit.MINUTES),
            )
        }
    }
}
