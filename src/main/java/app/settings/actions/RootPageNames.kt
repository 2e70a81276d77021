package app.settings.actions

import app.access.DisplayModeInfo
import app.access.PlatformHooks
import app.access.PlaybackType
import app.access.setPreferredDisplayModeId
import app.data.PlaylistResolver
import app.data.TaskManager
import app.home.MenuItemAction
import app.lambdas.DefaultAction
import app.ui.EpgSourceLoader
import app.movie.ProviderAccount
import app.prefs.AppConfig
import fr.selleren.atv.scenes.settings.RootPage
import kotlinx.coroutines.CoroutineScope

/*
 * The names the settings root page's first-commit loaders (RootPageItemsLoader,
 * RootPageInvalidateAction, RootPageRefresher) use for the app's classes.
 */

/** The collector of the root page's joined sections. */
internal typealias RootPageCollector = RootPageListDelayer

/** A stored playlist, as the root page's playlists section lists it. */
typealias CircleIconItem = ProviderAccount

/** Every stored playlist (the playlists section of the root page). */
suspend fun PlaylistResolver.fetch(): List<ProviderAccount> = refresh()

/** "Refresh all the playlists": PlaylistRefreshTask over [items], the task manager handed over as it was injected. */
internal fun RootPageInvalidateTask(page: RootPage, items: List<CircleIconItem>, manager: TaskManager): suspend CoroutineScope.() -> Unit =
    PlaylistRefreshTask(page, items, lazyOf(manager), null).asJob()

/** The "refresh all the playlists" row of the playlists section. */
internal fun ActionItem(title: String, action: RootPageInvalidateAction): ActionItem =
    ActionItem(title, null, action, NoOpAction, false, null)

/** A playlist row of the root page: [action] opens the playlist's page. */
fun NavItem(title: String, action: MenuItemAction): NavItem = NavRow(title, action)

/** An "add" row of the root page: [action] opens the page that adds one. */
fun NavItem(title: String, action: DefaultAction): NavItem = NavRow(title, action)

/** An EPG source row: [action] opens the source's page. */
fun NavItem(title: String, action: EpgSourceLoader): NavItem = NavRow(title, action)

private typealias NavRow = NavItem

/** The id of a display mode picked as the app frame rate. */
val DisplayModeInfo.modeId: Int get() = id

/** The refresh rate of a display mode picked as the app frame rate. */
val DisplayModeInfo.content: Float get() = refreshRate

/** Tells the platform hooks that [type] content of [fps] frames per second plays: its display mode is selected. */
fun PlatformHooks.notifyPlayback(type: PlaybackType, fps: Float) = selectRate(type, fps)

/** Stores [id] as the preferred display mode of the settings [this] holds. */
fun Lazy<AppConfig>.setPreferredDisplayModeId(id: Int) = value.setPreferredDisplayModeId(id)
