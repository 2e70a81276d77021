/*
 * Routes edits from an EPG source form into the page's sourceState, each time copying
 * currentSource with one field replaced.
 */
package app.settings.actions

import fr.selleren.atv.scenes.settings.EpgSourcePage
import app.task.ActionTask
import timing.Interval
import urls.UrlParser
import utils.runOnMain

// The index selects which field of the edited source is updated
class EpgSourceCallback(
    val page: EpgSourcePage,
    val index: Int,
) : (Any?) -> Any? {

    fun update(l: Long) {
        when (index) {
            // Index 2 sets refreshInterval; any other index that reaches here, which from invoke
            // means 3 and above, sets offset.
            2 -> page.sourceState.value = page.currentSource.copy(refreshInterval = l)
            else -> page.sourceState.value = page.currentSource.copy(offset = l)
        }
    }

    fun invoke(s1: String) {
        when (index) {
            0 -> page.sourceState.value = page.currentSource.copy(name = s1)
            else -> try {
                page.sourceState.value = page.currentSource.copy(url = UrlParser.parse(s1))
            } catch (e: Throwable) {
                runOnMain(ActionTask(18, page, e))
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> invoke(p1 as String)
            1 -> invoke(p1 as String)
            2 -> update((p1 as Interval).value)
            else -> update((p1 as Interval).value)
        }
        return Unit
    }
}
