/*
 * Shows the update's description in scrollableDialogBodyTextView, and does nothing when binding is
 * null.
 */
package update

import app.ui.withMainContext
import fr.selleren.atv.scenes.update.UpdateFragment
import fr.selleren.atv.scenes.update.GitHubAsset as Update

internal suspend fun UpdateFragment.bindUpdate(update: Update) {
    binding?.let {
        withMainContext {
            it.scrollableDialogBodyTextView.text = update.description
        }
    }
}
