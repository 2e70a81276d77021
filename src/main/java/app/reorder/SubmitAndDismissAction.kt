/*
 * Saves the order now shown in channelItems for the group held in submitState, then runs MainBlock
 * through withMainContext. Categories are saved by channel uniqueId through ItemLoader, and user
 * groups by the full channel values through CategoryRepository. System groups are left unchanged,
 * but MainBlock still runs.
 */
package app.reorder

import app.catalog.CategoryRepository
import app.catalog.CategoryRepository as ItemLoader
import app.di.injection
import app.movie.Category
import app.movie.Reordering
import app.movie.SystemGroup
import app.movie.UserGroup
import app.ui.withMainContext
import org.kodein.di.direct
import org.kodein.di.instance

class SubmitAndDismissAction(private val dialog: ReorderDialog) {

    suspend fun run() {
        val submitState = dialog.submitState.value
        val channels = dialog.channelItems

        // A null submitState matches no branch, so nothing is saved.
        when (submitState) {
            is Category -> channels.value.map { it.value.uniqueId }
                    .let { injection.direct.instance<ItemLoader>().reorderCategory(submitState.identifier, Reordering(ArrayList(it))) }
            is SystemGroup -> Unit
            is UserGroup -> channels.value.map { it.value }.let {
                injection.direct.instance<CategoryRepository>().reorderUserGroup(
                        submitState,
                        it
                )
            }
        }

        withMainContext(MainBlock(dialog))

    }


}
