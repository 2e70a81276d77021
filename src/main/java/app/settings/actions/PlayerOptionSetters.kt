@file:JvmName("PlayerOptionSetters")

package app.settings.actions

import app.prefs.PlayerSettings
import kotlin.time.Duration.Companion.milliseconds

/*
 * The seek steps of the player settings, set from the Java option jobs (PersistLongOptionJob,
 * ClearLongOptionJob), which cannot reach the Duration properties themselves.
 */

/** Sets the fast-forward step of [settings] to [millis] milliseconds. */
fun setFastForwardMillis(settings: PlayerSettings, millis: Long) {
    settings.fastForwardDuration = millis.milliseconds
}

/** Sets the rewind step of [settings] to [millis] milliseconds. */
fun setFastRewindMillis(settings: PlayerSettings, millis: Long) {
    settings.fastRewindDuration = millis.milliseconds
}
