/*
 * Collects the view model's currentProgram lists and runs ListUpdateCoroutine for each.
 * collectLatest cancels an update that a newer value supersedes.
 */
package app.livetv.pane

import fr.selleren.atv.scenes.live.LiveTvViewModel
import kotlinx.coroutines.flow.collectLatest

class CurrentProgramCoroutine(private val label: Lazy<LiveTvViewModel>,
                              private val owner: EpgTopPaneFragment) {
    suspend fun run() {
        label.value.panelState.currentProgram.collectLatest { ListUpdateCoroutine(it, owner).run() }
    }
}
