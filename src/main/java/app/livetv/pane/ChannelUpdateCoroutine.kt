/*
 * Passes one channel list to ChannelListLoader with the second pane as owner, through the
 * runOnMain helper.
 */
package app.livetv.pane

import app.ui.runOnMain as runScoped

class ChannelUpdateCoroutine(private val list: List<Any>,
                             private val owner: EpgTopPaneSecondFragment) {
    suspend fun run() {
        runScoped { ChannelListLoader(owner, list).run() }
    }
}
