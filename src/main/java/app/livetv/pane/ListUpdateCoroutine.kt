/*
 * Passes one program list to ItemLoader for the top pane, through runOnMain.
 */
package app.livetv.pane

import app.ui.runOnMain as runScoped

class ListUpdateCoroutine(private val list: List<Any>,
                          private val owner: EpgTopPaneFragment) {
    suspend fun run() {
        runScoped { ItemLoader(owner, list).run() }
    }
}
