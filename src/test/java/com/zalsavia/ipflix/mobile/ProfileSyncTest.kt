package com.zalsavia.ipflix.mobile

import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import app.data.PlaylistLoader
import app.data.PlaylistResolver
import app.data.Provider
import app.data.SyncData
import app.di.InjectionHolder
import app.movie.EpgPreferences
import app.movie.NotLinked
import app.movie.ProviderAccount
import app.movie.RefreshPreferences
import app.movie.XtreamData
import app.refresh.RefreshPlaylistCommand
import app.work.WorkScheduler
import fr.selleren.realmdb.tables.RealmPlaylist
import fr.selleren.work.RefreshScheduler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import stubs.Stubs
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days

/**
 * The profile's playlists and watch progress kept with the household stand-in: loading a profile (J27) and
 * resuming a title where another device left it (J29). The stored playlists, which Realm would hand out,
 * come from an in-test PlaylistResolver bound over the app's graph; accounts are tested by the app's own loader.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ProfileSyncTest {
    private val app by lazy { RuntimeEnvironment.getApplication() }
    private val stubs: Stubs = PhoneFlowTest.standIns()
    private val stored = Playlists()
    private lateinit var profile: String

    private class Playlists : PlaylistResolver {
        val accounts = CopyOnWriteArrayList<ProviderAccount>()
        private val loader by lazy { InjectionHolder.injection.direct.instance<PlaylistLoader>(tag = Provider.Xtream) }
        override suspend fun delete(name: String) = Result.success(Unit).also { accounts.removeIf { it.id == name } }
        override suspend fun refresh(): List<ProviderAccount> = accounts.toList()
        override suspend fun fetch(id: String) = accounts.find { it.id == id }?.let { Result.success(it) }
            ?: Result.failure(NoSuchElementException(id))
        override fun observeAll(): Flow<List<RealmPlaylist>> = emptyFlow()
        override suspend fun save(syncData: SyncData) = runCatching { loader.load(syncData) }
        override suspend fun upsert(account: ProviderAccount): Result<ProviderAccount> {
            accounts.removeIf { it.id == account.id }
            accounts.add(account)
            return Result.success(account)
        }
    }

    private fun url(user: String) = "${stubs.providerUrl()}?username=$user&password=${user.replace("user", "pass")}"

    private fun account(id: String, name: String, user: String) = ProviderAccount(id, name,
        XtreamData(url(user).toHttpUrl(), Instant.parse("2035-12-31T23:00:00Z"), TimeZone.UTC, emptyList<Any>()),
        RefreshPreferences(true, true, true, 1.days, Instant.DISTANT_PAST), EpgPreferences(Duration.ZERO, emptyList<Any>()),
        NotLinked, false)

    private fun names() = stored.accounts.associate { it.id to it.name }

    /** A paired device with a profile chosen, and the app's graph handing out [stored]. */
    @Before
    fun pairedProfile() {
        PhoneFlowTest().online()
        // Robolectric installs no manifest provider: start WorkManager as the manifest's startup provider does,
        // then the refresh scheduler as the application does once it can.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.zalsavia.ipflix.androidx-startup")
        InjectionHolder.injection.direct.instance<WorkScheduler>()
        val graph = InjectionHolder.kodein
        InjectionHolder.kodein = DI {
            extend(graph, allowOverride = true)
            bind<PlaylistResolver>(overrides = true) with instance(stored)
        }
        SyncClient.prefs(app).edit().putString("token", stubs.household.createHousehold().code()).commit()
        profile = SyncClient.request(app, "POST", "profiles", JSONObject().put("name", "Carol"))
            .getJSONArray("profiles").getJSONObject(0).getString("id")
        SyncClient.prefs(app).edit().putString("profile", profile).commit()
    }

    /** What another device of the household saves: playlist [id] at [revision] (0 when new). */
    private fun otherDevice(id: String, name: String, user: String, revision: Long) =
        SyncClient.request(app, "PUT", "playlists/$profile/$id", JSONObject().put("id", id).put("name", name)
            .put("url", url(user)).put("type", "xtream").put("base_revision", revision))

    private fun household() = SyncClient.request(app, "GET", "playlists/$profile", null).getJSONArray("playlists")
        .let { list -> (0 until list.length()).associate { list.getJSONObject(it).getString("id") to list.getJSONObject(it).getString("name") } }

    /**
     * J27: the loading screen adds the household's playlist here, sends this device's one there, waits for the
     * catalogue refresh it asked of each playlist, then opens the TV app.
     */
    @Test
    fun loadingMergesThePlaylistsWithTheHouseholdThenOpensTheTvApp() {
        otherDevice("salon", "Salon", "user1", 0)
        stored.accounts.add(account("chambre", "Chambre", "user2"))

        val loading = Robolectric.buildActivity(ProfileLoadingActivity::class.java).setup().get()
        PhoneFlowTest.await { shadowOf(loading).peekNextStartedActivity() != null }
        assertEquals("fr.selleren.atv.app.TvActivity", shadowOf(loading).nextStartedActivity.component!!.className)
        assertEquals(mapOf("chambre" to "Chambre", "salon" to "Salon"), names())
        assertEquals(url("user1"), (stored.accounts.single { it.id == "salon" }.providerData as XtreamData).url.toString())
        assertEquals(mapOf("salon" to "Salon", "chambre" to "Chambre"), household())
        for (account in stored.accounts) assertEquals(1, WorkManager.getInstance(app)
            .getWorkInfosForUniqueWork(RefreshScheduler.uniqueWorkName(RefreshPlaylistCommand(true, account))).get().size)
    }

    /** J27: against the last synced version, an edit made on one side only wins; one made on both keeps this device's. */
    @Test
    fun threeWayMergeKeepsTheLocalEditOnAConflict() {
        otherDevice("salon", "Salon", "user1", 0)
        stored.accounts.add(account("chambre", "Chambre", "user2"))
        ProfilePlaylists.syncPlaylists(app, profile)

        otherDevice("salon", "Salon TV", "user1", 1)
        otherDevice("chambre", "Chambre (TV)", "user2", 1)
        stored.accounts.replaceAll { if (it.id == "chambre") account("chambre", "Chambre d'amis", "user2") else it }
        assertEquals("Une playlist a été modifiée sur deux appareils. Les accès locaux ont été conservés.",
            ProfilePlaylists.syncPlaylists(app, profile))
        assertEquals(mapOf("chambre" to "Chambre d'amis", "salon" to "Salon TV"), names())
        assertEquals(mapOf("salon" to "Salon TV", "chambre" to "Chambre (TV)"), household())
    }

    /** The key of a title's progress, as the VOD player names it (MediaHistoryRecorder): SHA-256 of its TMDB id. */
    private fun media(id: String) = MessageDigest.getInstance("SHA-256").digest(id.toByteArray())
        .joinToString("") { "%02x".format(it) }

    private fun saveProgress(media: String, position: Long, duration: Long) {
        SyncClient.save(app, profile, media, position, duration)
        SyncClient.WORK.submit {}.get()
    }

    private fun progress(media: String) = SyncClient.request(app, "GET", "progress/$profile/$media", null).getJSONObject("progress")

    /** J29: a checkpoint of the player reaches the household; what another device saved after it is where playback resumes. */
    @Test
    fun resumesWhereAnotherDeviceOfTheHouseholdStopped() {
        val movie = media("movie:tmdb:603")
        saveProgress(movie, 600_000, 8_160_000)
        assertEquals(600_000, progress(movie).getLong("position_ms"))

        SyncClient.request(app, "PUT", "progress/$profile/$movie", JSONObject().put("base_revision", 1)
            .put("position_ms", 2_400_000).put("duration_ms", 8_160_000))
        assertEquals(2_400_000, SyncClient.pull(app, profile, movie).getLong("position_ms"))
    }

    /** J29: a checkpoint that could not be sent is sent on the next resume; when the title moved on elsewhere, the household's position wins. */
    @Test
    fun pendingCheckpointLosesToANewerPositionOfTheHousehold() {
        val episode = media("tv:tmdb:1399:1:2")
        saveProgress(episode, 300_000, 3_300_000)
        SyncClient.request(app, "PUT", "progress/$profile/$episode", JSONObject().put("base_revision", 1)
            .put("position_ms", 1_800_000).put("duration_ms", 3_300_000))
        SyncClient.prefs(app).edit().putString("progress:$profile:$episode", SyncClient.local(app, profile, episode)
            .put("position_ms", 900_000).put("pending", true).toString()).commit()

        assertEquals(1_800_000, SyncClient.pull(app, profile, episode).getLong("position_ms"))
        assertEquals(900_000, JSONObject(SyncClient.prefs(app).getString("conflict:$profile:$episode", "{}")).getLong("position_ms"))
        assertEquals(1_800_000, progress(episode).getLong("position_ms"))
    }
}
