package app.reorder

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.leanback.widget.VerticalGridView
import app.ui.binding.GridContentBase
import com.zalsavia.ipflix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The grid of the context menu's layout. */
val GridContentBase.grid: VerticalGridView get() = verticalGridView

/**
 * Fills the menu with [loader] (which sets [ActionHolder.items]) off the main thread each time the
 * menu starts, so the entries are read when the menu shows.
 */
fun ActionHolder.setItemsLoader(loader: suspend () -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            withContext(Dispatchers.Default) { loader() }
        }
    }
}

/** Closes the menu, then runs the chosen entry's action. */
fun ActionHolder.choose(item: ActionItem) {
    dismiss()
    item.transform()
}

/** The menu [view] is shown in: the fragment its dialog's root is tagged with. */
fun findActionHolder(view: View): ActionHolder? {
    var current: View? = view
    while (current != null) {
        (current.getTag(R.id.fragment_container_view_tag) as? ActionHolder)?.let { return it }
        current = current.parent as? View
    }
    return null
}
