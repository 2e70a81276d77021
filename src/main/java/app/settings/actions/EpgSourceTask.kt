/*
 * Zero-argument function whose caseIndex picks one page action: cases 0 and 1 go through
 * page.runAction, and every other case launches a task on the page's lifecycleScope.
 */
package app.settings.actions

import androidx.lifecycle.lifecycleScope
import fr.selleren.atv.scenes.settings.EpgSourcePage
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import yh.k0_2

class EpgSourceTask(
    val page: EpgSourcePage,
    val caseIndex: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Each branch yields Unit, and any caseIndex above 3 or below 0 falls through to the fallback
     * task.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> { page.runAction(action = EpgSourcePrimaryTask(page, null)); Unit }
        1 -> { page.runAction(action = EpgSourceSecondaryTask(page, null)); Unit }
        2 -> { page.lifecycleScope.launch(k0_2.a, block = EpgSourceLaunchTask(page, null)); Unit }
        // Only starts while the page is not busy
        3 -> { if (!page.isBusy) page.lifecycleScope.launch(k0_2.a, block = EpgSourceIdleTask(page, null)); Unit }
        else -> { page.lifecycleScope.launch(k0_2.a, block = EpgSourceFallbackTask(page, null)); Unit }
    }
}
