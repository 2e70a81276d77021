/*
 * Routes a value-change callback to a page action chosen by kind: kinds 0 and 1 take a Boolean,
 * every other kind a Duration, and each launches through the page's launchAction with the shared
 * payload.
 */
package app.settings.actions

import kotlin.time.Duration

class ChangeListener(
    val target: LiveUiSettingsPage,
    val payload: Lazy<*>,
    val kind: Int,
) : (Any?) -> Unit {

    fun onBooleanChanged(value: Boolean) {
        when (kind) {
            0 -> target.launchAction(SetFavoriteAction(value, payload))
            else -> target.launchAction(SetHiddenAction(value, payload))
        }
    }

    fun onLongChanged(value: Duration) {
        when (kind) {
            2 -> target.launchAction(SetSelectedTimeAction(value, payload))
            else -> target.launchAction(SelectSourceAction(value, payload))
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            // A value of the wrong type throws ClassCastException here.
            0, 1 -> onBooleanChanged(p1 as Boolean)
            2 -> onLongChanged(p1 as Duration)
            else -> onLongChanged(p1 as Duration)
        }
    }
}
