package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.websocket.stomp.Navigator
import app.websocket.stomp.StartupScreen

/** The settings store over SharedPreferences. */
class AppConfig(private val preferences: SharedPreferences) : Navigator {

    constructor(context: Context) : this(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE))

    override val networkSettings = NetworkSettings(preferences)

    val livePlayer = PlayerSettings(preferences, "live_player_")

    val vodPlayer = PlayerSettings(preferences, "vod_player_")

    /** Live TV zapping: delays, toggles and remote key bindings. */
    val zapping = LiveUiSettings(preferences)

    /** The rows of the home screen, in order, each shown or hidden. */
    val homeRows = HomeItemStore(preferences)

    /** [homeRows] as the home interface page's jobs read it (HomeUiReloadLambda). */
    @JvmField
    val homeUiStore = HomeUiStore(homeRows)

    /** The home rows' store with the member names the home interface page's jobs call. */
    class HomeUiStore(private val rows: HomeItemStore) {
        fun load() = rows.loadItems()
    }

    /** The history switch of the settings root page (RootTimestampUpdateJob writes it). */
    @JvmField
    val displayConfig = app.config.DisplayConfig(preferences)

    override var selectedPlaylistId by preferences.nullableString("selectedPlaylistId")

    /** The settings store itself, for the values kept by key (the playlists' colours in the live TV explorer). */
    val prefs: SharedPreferences get() = preferences

    override var startupScreen by preferences.enum(
        key = "startupScreen",
        default = StartupScreen.Home
    )

    companion object {
        const val FILE_NAME = "settings"
    }
}
