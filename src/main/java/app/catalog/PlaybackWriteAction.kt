package app.catalog

import fr.selleren.realmdb.tables.RealmEpisodeUserData
import fr.selleren.realmdb.tables.RealmMovieDetails
import fr.selleren.realmdb.tables.RealmPlayback
import fr.selleren.realmdb.tables.RealmSeriesDetails
import app.settings.actions.FilterNames
import app.movie.Identifier

class PlaybackWriteAction(
    private val contentKey: Identifier,
    private val kind: Int,
) : (ie.e0_2) -> Unit {
    override fun invoke(write: ie.e0_2) {
        when (kind) {
            0 -> with(write) {
                val key = FilterNames.toKey(contentKey)
                val data = q(RealmEpisodeUserData::class, "internal_episode_id == $0", key).c().a()
                if (data != null) {
                    data.f(RealmPlayback(System.currentTimeMillis(), 0L, 0L, true))
                    n(data, ge.e_2.ALL)
                }
            }
            1 -> with(write) {
                val key = FilterNames.toKey(contentKey)
                val details = q(RealmMovieDetails::class, "internal_movie_id == $0", key).c().a()
                if (details != null) {
                    details.p(true)
                    details.D(null)
                    details.z(null)
                    details.E(null)
                    details.o(null)
                    details.q(null)
                    details.x(null)
                    details.A(null)
                    details.B(null)
                    details.t(null)
                    details.y(null)
                    details.C(null)
                    details.F(null)
                    details.w(null)
                    n(details, ge.e_2.ALL)
                }
            }
            else -> with(write) {
                val key = FilterNames.toKey(contentKey)
                val details = q(RealmSeriesDetails::class, "internal_series_id == $0", key).c().a()
                if (details != null) {
                    details.p(true)
                    details.D(null)
                    details.z(null)
                    details.E(null)
                    details.q(null)
                    details.o(null)
                    details.x(null)
                    details.A(null)
                    details.C(null)
                    details.y(null)
                    details.B(null)
                    details.F(null)
                    details.t(null)
                    details.w(null)
                    n(details, ge.e_2.ALL)
                }
            }
        }
    }
}
