package app.access

import android.content.Context
import app.di.eagerInject
import app.prefs.AppConfig

/*
 * The display mode the app asks for ("App framerate" in the settings; 0 = the display's own mode),
 * kept in the settings file next to AppConfig's other values. SessionState picks it up when it
 * (re)attaches to the activity.
 */

private const val PREFERRED_DISPLAY_MODE_ID = "preferredDisplayModeId"

private fun settingsFile() =
    eagerInject<Context>().getSharedPreferences(AppConfig.FILE_NAME, Context.MODE_PRIVATE)

/** The preferred display mode id; 0 when none was chosen. */
fun AppConfig.getPreferredDisplayModeId2(): Int = settingsFile().getInt(PREFERRED_DISPLAY_MODE_ID, 0)

/** Chooses the preferred display mode ([id] 0: the display's own). */
fun AppConfig.setPreferredDisplayModeId(id: Int) {
    settingsFile().edit().putInt(PREFERRED_DISPLAY_MODE_ID, id).apply()
}
