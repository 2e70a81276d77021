/*
 * Adapts a one-argument callback from the player settings page into a suspend job launched on that
 * page. The job is chosen by the kind code fixed at construction. Kind 1 expects a number, kinds 2
 * and 3 a Duration, and every other kind a Boolean.
 */
package app.settings.actions

import app.prefs.PlayerSettings
import fr.selleren.atv.scenes.settings.PlayerPage

internal class PlayerPageCallback(
    private val page: PlayerPage,
    private val scope: app.prefs.PlayerSettings,
    private val kind: Int,
) : (Any?) -> Unit {

    private fun launchToggle(value: Boolean) {
        // Kinds 1 to 3 never reach here; kinds 7 and above, and negative kinds, fall to
        // ClearFlagJob.
        val s: Function1<*, *> = when (kind) {
            0 -> ToggleSettingLambda(scope, value, null)
            4 -> ApplyBooleanOptionJob(scope, value, null)
            5 -> ClearBooleanOptionJob(scope, value, null)
            6 -> SetFlagJob(scope, value, null)
            else -> ClearFlagJob(scope, value, null)
        }
        page.launchJob(s)
    }
    private fun launchDuration(value: kotlin.time.Duration) {
        val s: Function1<*, *> = when (kind) {
            2 -> PersistLongOptionJob(scope, value.inWholeMilliseconds, null)
            else -> ClearLongOptionJob(scope, value.inWholeMilliseconds, null)
        }
        page.launchJob(s)
    }

    
    /**
     * p1 is cast according to kind, so a value of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> launchToggle(p1 as Boolean)
            1 -> page.launchJob(SetIntSettingLambda(scope, (p1 as Number).toInt(), null))
            2, 3 -> launchDuration(p1 as kotlin.time.Duration)
            else -> launchToggle(p1 as Boolean)
        }
    }
}
