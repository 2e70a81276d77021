/*
 * Handles an action on a visibility item: mode 0 opens that item's settings screen, and any other
 * mode launches a task that stores a flipped visibility flag stamped with the current time.
 */
package app.settings.actions

import h2.contentTypeOf
import app.movie.Visibility
import app.movie.VisibilityItem
import kotlinx.datetime.Clock
import app.tv.toast.ItemSettingsDirections

fun VisibilityPage.onItemAction(item: VisibilityItem, mode: Int): Unit {
    when (mode) {
        0 -> {
            val navController = kotlin.jvm.internal.j_2.A(this)
            val id = item.id
            val type = contentTypeOf(item)
            com.bumptech.glide.g_2.f0(navController, ItemSettingsDirections(type, id))
        }
        else -> {
            val id = item.id
            val visibility = item.visibility
            // inverts the current flag, false when none is set
            val visible = visibility != null && !visibility.visible
            // For example, an item that is currently visible is saved as hidden, and an item with
            // no visibility set is also saved as hidden.
            launchTask(SetItemVisibilityTask(this, id, Visibility(visible, Clock.System.now()), null))
        }
    }
}
