package app.settings.actions

import app.movie.AccountLink
import app.movie.EpgPreferences
import app.movie.EpgSource
import app.movie.ProviderAccount
import app.movie.ProviderData
import app.movie.RefreshPreferences
import kotlin.time.Duration
import kotlinx.datetime.Instant
import okhttp3.HttpUrl

/*
 * Copies of the playlist model with some values replaced, by name, as the playlist jobs of this
 * package write them (the Java model classes have no Kotlin copy()).
 */

fun ProviderAccount.copy(
    id: String = this.id,
    name: String = this.name,
    providerData: ProviderData = this.providerData,
    refreshPreferences: RefreshPreferences = this.refreshPreferences,
    epgPreferences: EpgPreferences? = this.epgPreferences,
    syncData: AccountLink? = this.syncData,
    enabled: Boolean = this.enabled,
): ProviderAccount = ProviderAccount(id, name, providerData, refreshPreferences, epgPreferences, syncData, enabled)

fun RefreshPreferences.copy(
    live: Boolean = this.live,
    movies: Boolean = this.movies,
    series: Boolean = this.series,
    interval: Duration = this.interval,
    lastRefresh: Instant? = this.lastRefresh,
): RefreshPreferences = RefreshPreferences(live, movies, series, interval, lastRefresh)

fun EpgSource.copy(
    name: String = this.name,
    url: HttpUrl = this.url,
    history: Duration = this.history,
    refreshInterval: Duration = this.refreshInterval,
    offset: Duration = this.offset,
): EpgSource = EpgSource(id, name, url, history, lastRefreshDate, refreshInterval, playlistId, offset)
