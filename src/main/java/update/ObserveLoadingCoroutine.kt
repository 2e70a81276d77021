/*
 * Applies each loading flag to the fragment through withMainContext.
 */
package update

import app.ui.withMainContext
import fr.selleren.atv.scenes.update.UpdateFragment

internal suspend fun UpdateFragment.observeLoading(it: Boolean) {
    withMainContext {
        applyLoading(it)
    }
}
