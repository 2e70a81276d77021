/*
 * Runs a SelectionUpdater for the store and the given ids through runScoped.
 */
package app.replay

import ui.runScoped

suspend fun collectSelection(store: ReplayStore, selectedIds: Set<*>?) {
    runScoped(SelectionUpdater(store, selectedIds))
}
