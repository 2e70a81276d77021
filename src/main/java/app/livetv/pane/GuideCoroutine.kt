/*
 * Runs ScreenModel for the given fragment and Epg inside app.base's runScoped.
 */
package app.livetv.pane

import app.base.runScoped
import app.movie.Epg

class GuideCoroutine(private val label: LiveTvFragment2, private val data: Epg) {
    suspend fun run() {
        runScoped { ScreenModel(label, data).run() }
    }
}
