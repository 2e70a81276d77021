/*
 * One class backs several unrelated callback interfaces, and the integer mode fixed at
 * construction picks the branch each override takes: module version selection, JCA engine lookup,
 * empty collection construction and task continuation. The companion holds static helpers that
 * bind the home scene header, build channel and filter page arguments, and run a one-shot
 * migration of legacy preferences into the settings repository. The migration reads most legacy
 * values up front, then writes each settings section in turn, and calls Startup.launch only at the
 * very end. Modes are plain ints with no validation, so a value a method does not match falls into
 * that method's else branch.
 */
package app.dispatch

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter

import com.zalsavia.ipflix.R
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.StatusExceptionMapper
import com.google.android.gms.common.internal.r_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.crypto.tink.shaded.protobuf.g0_2
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.g_2

import ui.HomeFragment

import fr.selleren.atv.preferences.legacy.PreferencesMigratorMigrateInlinedEagerInjectDefaultClosure
import fr.selleren.atv.preferences.legacy.PreferencesMigratorMigrateInlinedEagerInjectDefaultClosure2
import fr.selleren.atv.preferences.legacy.PreferencesMigratorMigrateInlinedEagerInjectDefaultClosure3
import fr.selleren.atv.scenes.settings.FilterCategoriesPage

import app.home.HomeHeader
import app.home.HeaderItemBinder
import app.home.CoilImageConfig

import inject.InjectionHolder
import di.DiAccess

import app.livetv.ChannelWrapper
import app.movie.ProviderAccount
import app.movie.ContentType
import app.movie.Category
import app.movie.SystemGroup
import app.movie.UserGroup
import ids.SystemGroupId
import ids.UserGroupId

import app.ui.binding.HomeSceneBinding

import crypto.EngineFactory
import json.ObjectFactory
import json.OrderedTreeMap
import modules.ModuleVersionPolicy
import modules.ModuleVersions
import selection.ModuleSelection

import legacy.LegacyAction
import legacy.LegacyKey
import legacy.LegacyPlayerSettings
import legacy.LegacyShortcuts
import legacy.LegacyStartScreen
import prefs.SettingsRepository
import settings.HomeRow
import settings.HomeRowType
import settings.PlayerAction
import settings.SettingsStore
import settings.ShortcutBinding
import settings.StartScreen
import startup.Startup
import timing.Delay
import timing.DelayUnit
import durations.Delays

import org.kodein.type.JVMTypeToken
import org.kodein.type.c_2
import org.kodein.type.p_2

import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap

import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException

/*
 * Shared implementation of several small callbacks; [mode] picks the behaviour of each one.
 */
@Suppress("UNUSED_VARIABLE", "UNCHECKED_CAST")
class ModeDispatcher(@JvmField var mode: Int) : StatusExceptionMapper, r_2<com.google.android.gms.common.api.s, Any?>,
    ModuleVersionPolicy, g0_2, EngineFactory<Any>, Continuation<Any?, Any?>, ObjectFactory<Any> {
    companion object {
        @JvmStatic
        fun bindHeader(binding: HomeSceneBinding, header: HomeHeader?) {
            // A null header does not return early; each image loader and text view is handed null
            // through the safe calls.
            HomeFragment.loadImage(binding.logoView, header?.logo, CoilImageConfig(binding, 0))
            HomeFragment.loadImage(binding.backgroundView, header?.background, CoilImageConfig(binding, 1))
            binding.titleView.text = header?.title
            binding.subtitleView.text = header?.subtitle

            val grid = binding.itemsGrid
            // The ArrayObjectAdapter is created once per grid and kept in the R.id.adapter view
            // tag, so later binds reuse it and only swap its items; the tag must be set before it
            // is read back to wrap in the ItemBridgeAdapter.
            if (grid.adapter == null) {
                grid.setTag(R.id.adapter, ArrayObjectAdapter(HeaderItemBinder()))
                val arrayObjectAdapter = grid.getTag(R.id.adapter) as ArrayObjectAdapter
                grid.adapter = ItemBridgeAdapter(arrayObjectAdapter, null)
            }
            val arrayObjectAdapter = grid.getTag(R.id.adapter) as ArrayObjectAdapter
            // A null header or null item list leaves the adapter empty, so items from an earlier
            // bind are not left on screen; with a null DiffCallback the whole list is replaced.
            arrayObjectAdapter.setItems(header?.items ?: emptyList<Any>(), null)
        }

        /**
         * Builds the navigation arguments for the channel page from [wrapper].
         */
        @JvmStatic
        fun buildArguments(wrapper: ChannelWrapper, fromLiveTv: Boolean): Bundle = bundleOf(
            "from_live_tv" to fromLiveTv,
            "channel_id" to wrapper.channel.id,
            "group_id" to when (val group = wrapper.group) {
                is Category -> group.id
                is UserGroup -> UserGroupId(group.id)
                is SystemGroup -> SystemGroupId(group.id)
                else -> throw NoWhenBranchMatchedException()
            }
        )

        /**
         * Creates the categories-filter settings page for [playlist] and [type].
         */
        @JvmStatic
        fun createFilterPage(playlist: ProviderAccount, type: ContentType): FilterCategoriesPage {
            val page = FilterCategoriesPage()
            // bundleOf stores the ContentType value itself, so it must be a type a Bundle accepts,
            // such as Serializable or Parcelable; otherwise bundleOf throws
            // IllegalArgumentException.
            page.arguments = bundleOf("playlist_id" to playlist.id, "type" to type)
            return page
        }

        /**
         * Copies the legacy preferences into the current settings store.
         */
        @JvmStatic
        fun migratePreferences() {
            // The settings store and Context are both resolved from the same injection container
            // through type tokens, then cast; a failed lookup or wrong type throws before any
            // setting is touched.
            val settingsStore = DiAccess.direct(InjectionHolder.injection).instance(
                c_2(
                    p_2.d(PreferencesMigratorMigrateInlinedEagerInjectDefaultClosure().a) as JVMTypeToken<SettingsStore>,
                    SettingsStore::class.java
                ),
                null
            ) as SettingsStore
            val context = DiAccess.direct(InjectionHolder.injection).instance(
                c_2(
                    p_2.d(PreferencesMigratorMigrateInlinedEagerInjectDefaultClosure2().a) as JVMTypeToken<Context>,
                    Context::class.java
                ),
                null
            ) as Context
            val legacyPrefs = g_2(context)
            val legacyReader = g_2(legacyPrefs)
            // Each read asks the legacy reader for a typed value under a key, and a missing value
            // comes back null so the elvis default applies: absent auto and exit options count as
            // true, absent debug and layout flags as false.
            val profile = (legacyReader.b as g_2).k(String::class.java, LegacyKey.PROFILE) as String?
            val autoStart = (legacyReader.b as g_2).k(Boolean::class.javaObjectType, LegacyKey.AUTO_START) as Boolean? ?: true
            val autoResume = (legacyReader.b as g_2).k(Boolean::class.javaObjectType, LegacyKey.AUTO_RESUME) as Boolean? ?: true
            val autoPlay = (legacyReader.b as g_2).k(Boolean::class.javaObjectType, LegacyKey.AUTO_PLAY) as Boolean? ?: true
            val confirmExit = (legacyReader.b as g_2).k(Boolean::class.javaObjectType, LegacyKey.CONFIRM_EXIT) as Boolean? ?: true
            val debugMode = (legacyReader.b as g_2).k(Boolean::class.javaObjectType, LegacyKey.DEBUG_MODE) as Boolean? ?: false
            // The boolean chooses which player's legacy values are read; the false reader feeds
            // the VOD player section and the true reader the live player section below.
            val vodPlayerPrefs = LegacyPlayerSettings(legacyReader, false)
            val livePlayerPrefs = LegacyPlayerSettings(legacyReader, true)
            val hideSubCategories = (legacyReader.b as g_2).k(Boolean::class.javaObjectType, LegacyKey("hideSubCategories")) as Boolean? ?: false
            val hideChannelPrefixes = (legacyReader.b as g_2).k(Boolean::class.javaObjectType, LegacyKey("hideChannelPrefixes")) as Boolean? ?: false
            val isolateGroups = (legacyReader.b as g_2).k(Boolean::class.javaObjectType, LegacyKey("isolateGroups")) as Boolean? ?: false
            val hideAfterSelectionDelay = (legacyReader.b as g_2).k(Delay::class.java, LegacyKey("hideAfterSelectionDelay")) as Delay?
            val hideAfterInactivityDelay = (legacyReader.b as g_2).k(Delay::class.java, LegacyKey("hideAfterInactivityDelay")) as Delay?
            val zappingDelay = (legacyReader.b as g_2).k(Delay::class.java, LegacyKey("zappingDelay")) as Delay?
            val useVerticalNav = (legacyReader.b as g_2).k(Boolean::class.javaObjectType, LegacyKey("useVerticalNav")) as Boolean? ?: false
            val legacyShortcuts = LegacyShortcuts(legacyReader)
            val showActors = (legacyReader.b as g_2).k(Boolean::class.javaObjectType, LegacyKey("vod_interface_actors")) as Boolean? ?: true
            val showRecommendations = (legacyReader.b as g_2).k(Boolean::class.javaObjectType, LegacyKey("vod_interface_recommendations")) as Boolean? ?: true
            val showSimilar = (legacyReader.b as g_2).k(Boolean::class.javaObjectType, LegacyKey("vod_interface_similar")) as Boolean? ?: true
            val showTrendingMovies = (legacyReader.b as g_2).k(Boolean::class.javaObjectType, LegacyKey("showTrendingMovies")) as Boolean? ?: true
            val showTrendingSeries = (legacyReader.b as g_2).k(Boolean::class.javaObjectType, LegacyKey("showTrendingSeries")) as Boolean? ?: true
            val fetchMetaDataOnHomeScreen = (legacyReader.b as g_2).k(Boolean::class.javaObjectType, LegacyKey("fetchMetaDataOnHomeScreen")) as Boolean? ?: false
            // autoLaunch is on when any of the three auto options is on, and since each defaults
            // to true, a profile with none of them stored migrates to autoLaunch true.
            val anyAutoOption = autoResume || autoStart || autoPlay

            val repository = settingsStore as SettingsRepository
            repository.autoLaunch = anyAutoOption

            val homeRows = repository.homeRows
            // Only the two trending rows get a new visibility; every other row passes through
            // unchanged, and map keeps the stored row order.
            homeRows.rows = homeRows.rows.map { row ->
                when (row.type) {
                    HomeRowType.TrendingMovies -> HomeRow.withVisibility(row, showTrendingMovies)
                    HomeRowType.TrendingSeries -> HomeRow.withVisibility(row, showTrendingSeries)
                    else -> row
                }
            }

            val zapping = repository.zapping
            zapping.hideChannelPrefixes = hideChannelPrefixes
            // Missing delays fall back to fixed values: inactivity to Delay.DEFAULT_RAW_VALUE and
            // zapping to two seconds built by Delays.of.
            zapping.hideAfterInactivityDelay = Delay(hideAfterInactivityDelay?.rawValue ?: Delay.DEFAULT_RAW_VALUE)
            // Hiding after selection is switched on whenever a legacy selection delay was stored
            // at all, whatever its value; that value is not copied.
            zapping.hideAfterSelection = hideAfterSelectionDelay != null
            zapping.zappingDelay = Delay(zappingDelay?.rawValue ?: Delays.of(2, DelayUnit.SECONDS))
            val legacyBindings = legacyShortcuts.bindings
            // mapValues keeps every existing action key and replaces only its binding, so the set
            // of actions is decided by the current store, not by the legacy data.
            zapping.shortcuts = zapping.shortcuts.mapValues { entry ->
                // Player actions without a legacy counterpart look up the null key
                val legacyAction = when (entry.key as PlayerAction) {
                    PlayerAction.TopPane -> LegacyAction.ShowBanner
                    PlayerAction.BottomPane -> LegacyAction.ShowTimeLine
                    PlayerAction.Explorer -> LegacyAction.ShowNavigation
                    PlayerAction.Grid -> LegacyAction.ShowGrid
                    PlayerAction.ChannelPlus -> LegacyAction.ChannelUp
                    PlayerAction.ChannelMinus -> LegacyAction.ChannelDown
                    PlayerAction.Details -> LegacyAction.ShowDetails
                    PlayerAction.HorizontalExplorer -> null
                }
                val legacyShortcut = legacyBindings[legacyAction]
                // An action with no legacy shortcut becomes ShortcutBinding(-1, false); for
                // example HorizontalExplorer gets exactly that unless the legacy bindings hold an
                // entry under the null key.
                val enabled = legacyShortcut?.enabled ?: false
                val keyCode = legacyShortcut?.keyCode ?: -1
                ShortcutBinding(keyCode, enabled)
            }

            val vodInterface = repository.vodInterface
            vodInterface.showSimilar = showSimilar
            vodInterface.showActors = showActors
            vodInterface.showRecommendations = showRecommendations

            val livePlayer = repository.livePlayer
            livePlayer.bufferSize = livePlayerPrefs.bufferSize
            livePlayer.decoder = livePlayerPrefs.decoder
            // aspect() is called once for the width and again for the height, so it must return
            // consistent values across the two calls.
            livePlayer.aspectWidth = livePlayerPrefs.aspect().width
            livePlayer.aspectHeight = livePlayerPrefs.aspect().height
            // Both player sections are flagged as migrated after their own fields are copied.
            livePlayer.migrated = true
            livePlayer.audioLanguage = livePlayerPrefs.audioLanguage
            livePlayer.subtitleLanguage = livePlayerPrefs.subtitleLanguage

            val vodPlayer = repository.vodPlayer
            vodPlayer.bufferSize = vodPlayerPrefs.bufferSize
            vodPlayer.decoder = vodPlayerPrefs.decoder
            vodPlayer.aspectWidth = vodPlayerPrefs.aspect().width
            vodPlayer.aspectHeight = vodPlayerPrefs.aspect().height
            vodPlayer.migrated = true
            vodPlayer.audioLanguage = vodPlayerPrefs.audioLanguage
            vodPlayer.subtitleLanguage = vodPlayerPrefs.subtitleLanguage

            val startupScreen = (legacyReader.b as g_2).k(String::class.java, LegacyKey("startupScreen")) as String?
            val legacyStartScreen = LegacyStartScreen.values().firstOrNull { it.name == startupScreen } ?: LegacyStartScreen.Home
            repository.startScreen = when (legacyStartScreen) {
                LegacyStartScreen.Home -> StartScreen.Home
                LegacyStartScreen.Live -> StartScreen.LiveTv
            }

            val general = repository.general
            // The legacy flag asks for confirmation while the new one skips it, so the value is
            // inverted: confirmExit true gives exitWithoutConfirm false.
            general.exitWithoutConfirm = !confirmExit
            general.debugMode = debugMode

            System.gc()
            System.runFinalization()
            // Startup.launch runs only after every section above has been written, with a Context
            // fetched from the container again.
            Startup.launch(
                DiAccess.direct(InjectionHolder.injection).instance(
                    c_2(
                        p_2.d(PreferencesMigratorMigrateInlinedEagerInjectDefaultClosure3().a) as JVMTypeToken<Context>,
                        Context::class.java
                    ),
                    null
                ) as Context
            )
        }
    }

    // Maps a variant code to its mode; unknown codes fall back to 21.
    constructor(variant: Int, extra: Int) : this(
        when (variant) {
            // For example, a variant of 27 gives mode 27, while a variant of 23 or 0 falls through
            // to 21.
            22 -> 22
            24 -> 24
            25 -> 25
            26 -> 26
            27 -> 27
            28 -> 28
            29 -> 29
            else -> 21
        }
    )

    /**
     * Any source object, null included, yields mode 14, the branch of then() that handles the
     * sign-out error code.
     */
    constructor(source: Any?) : this(14)

    override fun select(context: Context, moduleId: String, versions: ModuleVersions): ModuleSelection {
        return when (mode) {
            // Mode 3 asks for the remote version with the flag true first and only reads the local
            // version when remote is 0; remote 5 gives selection 1, remote 0 with local 3 gives
            // -1, and both 0 leave the selection at whatever ModuleSelection starts with.
            3 -> {
                val result = ModuleSelection(2)
                result.remoteVersion = versions.remoteVersion(context, moduleId, true)
                if (result.remoteVersion != 0) {
                    result.selection = 1
                } else {
                    result.localVersion = versions.localVersion(context, moduleId)
                    if (result.localVersion != 0) {
                        result.selection = -1
                    }
                }
                result
            }
            4 -> {
                // Mode 4 never reads the local version, so localVersion keeps its starting value;
                // the selection is 1 for any nonzero remote version and 0 otherwise.
                val result = ModuleSelection(2)
                result.remoteVersion = versions.remoteVersion(context, moduleId, false)
                result.selection = if (result.remoteVersion == 0) 0 else 1
                result
            }
            5 -> {
                val result = ModuleSelection(2)
                result.localVersion = versions.localVersion(context, moduleId)
                // The remote version is queried with the flag false when a local version exists
                // and with true when none does.
                val remote = if (result.localVersion != 0) {
                    versions.remoteVersion(context, moduleId, false)
                } else {
                    versions.remoteVersion(context, moduleId, true)
                }
                result.remoteVersion = remote
                val local = result.localVersion
                if (local == 0 && remote == 0) {
                    result.selection = 0
                } else {
                    // In mode 5 a tie favours local: local 3 and remote 3 give -1, while local 2
                    // and remote 3 give 1.
                    result.selection = if (local >= remote) -1 else 1
                }
                result
            }
            else -> {
                val result = ModuleSelection(2)
                result.localVersion = versions.localVersion(context, moduleId)
                val remote = if (result.localVersion != 0) {
                    versions.remoteVersion(context, moduleId, false)
                } else {
                    versions.remoteVersion(context, moduleId, true)
                }
                result.remoteVersion = remote
                val local = result.localVersion
                if (local == 0 && remote == 0) {
                    result.selection = 0
                } else {
                    // The default branch differs from mode 5 only in tie handling: local 3 and
                    // remote 3 give 1 here, so a tie favours remote.
                    result.selection = if (remote >= local) 1 else -1
                }
                result
            }
        }
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        // With a null provider the JCA returns the first registered provider that supports the
        // algorithm; an unknown algorithm throws NoSuchAlgorithmException to the caller, and
        // NoSuchPaddingException can only come from the Cipher branch.
        return when (mode) {
            10 -> {
                if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
            }
            11 -> {
                if (provider == null) KeyFactory.getInstance(algorithm) else KeyFactory.getInstance(algorithm, provider)
            }
            12 -> {
                if (provider == null) Mac.getInstance(algorithm) else Mac.getInstance(algorithm, provider)
            }
            else -> {
                // Every mode other than 10, 11 and 12 lands here and gets a Signature.
                if (provider == null) Signature.getInstance(algorithm) else Signature.getInstance(algorithm, provider)
            }
        }
    }

    override fun construct(): Any {
        // Each call returns a new empty collection; the TreeSet, ConcurrentSkipListMap and TreeMap
        // use natural ordering, so inserting elements that are not mutually Comparable throws
        // ClassCastException.
        return when (mode) {
            16 -> TreeSet<Any>()
            17 -> ArrayDeque<Any>()
            18 -> ConcurrentSkipListMap<Any, Any>()
            19 -> TreeMap<Any, Any>()
            else -> OrderedTreeMap<Any, Any>(true)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        return when (mode) {
            14 -> {
                // The sign-out case is matched by exact comparison of the FirebaseAuthException
                // error code with that string; any other exception type or code falls to the else
                // branch.
                if (!task.isSuccessful && task.exception is FirebaseAuthException &&
                    (task.exception as FirebaseAuthException).errorCode == "ERROR_INTERNAL_SUCCESS_SIGN_OUT"
                ) {
                    // Only this case turns a failed task into an already completed one with a null
                    // result; every other task, failed or not, is handed on unchanged.
                    Tasks.forResult<Any?>(null)
                } else {
                    task
                }
            }
            else -> {
                // Other modes log a failed task's exception and return null either way, so the
                // next step in the chain always receives null.
                if (!task.isSuccessful) {
                    Logger.getLogger().e("Error fetching settings.", task.exception)
                }
                null
            }
        }
    }

    /**
     * Returns null for every input in every mode.
     */
    override fun c(result: com.google.android.gms.common.api.s): Any? = null

    /**
     * The Status is turned into an exception by the same helper for every mode; mode is not
     * consulted here.
     */
    override fun getException(status: Status): Exception = com.bumptech.glide.g_2.M(status)
}
