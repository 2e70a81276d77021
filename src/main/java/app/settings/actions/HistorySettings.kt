package app.settings.actions

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import app.di.eagerInject
import app.prefs.AppConfig
import fr.selleren.atv.scenes.settings.HistoryPage
import fr.selleren.atv.scenes.settings.RootPage

/*
 * The "History" section of the settings root page: the watch history of each kind of content
 * (live TV, movies, series), and whether the history is kept.
 */

private const val HISTORY_ENABLED = "historyEnabled"

private fun settingsFile() =
    eagerInject<Context>().getSharedPreferences(AppConfig.FILE_NAME, Context.MODE_PRIVATE)

/** Whether the watch history is kept (on by default). */
val AppConfig.historyEnabled: Boolean
    get() = settingsFile().getBoolean(HISTORY_ENABLED, true)

/** The kinds of content whose history the root page lists; each opens the history page of its kind. */
enum class ContentKind : () -> Fragment {
    LIVE_TV,
    MOVIES,
    SERIES;

    override fun invoke(): Fragment {
        val page = HistoryPage()
        page.arguments = bundleOf(HistoryPage.ARGUMENT_KIND to name)
        return page
    }
}

/** The root page's toggles: [kind] 0 turns the watch history on or off (RootTimestampUpdateJob). */
class RootPageCallback(
    private val page: RootPage,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        when (kind) {
            0 -> page.launchTask(RootTimestampUpdateJob(page, enabled, null))
        }
    }
}
