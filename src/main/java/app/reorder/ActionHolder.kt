/*
 * A dialog fragment that shows a grid of text actions and hands its work to background coroutines.
 * When restartable jobs start, ActionsCollector runs on the Default dispatcher. launchAction runs
 * ActionHandler with the given callback in the fragment's lifecycle scope. The items flow starts
 * empty.
 */
package app.reorder

import androidx.activity.OnBackPressedCallback
import androidx.leanback.widget.VerticalGridView
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.SinglePresenterSelector
import androidx.lifecycle.lifecycleScope
import app.ui.BindingDialogFragment
import app.ui.binding.GridContentBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ActionHolder : BindingDialogFragment<GridContentBase>(
        DialogContextMenuInflater
) {
    val presenter = ArrayObjectAdapter()
    val items: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList())

    override suspend fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch(Dispatchers.Default) {
            ActionsCollector(this@ActionHolder).run()
        }
    }

    override fun onDialogCreated(binding: GridContentBase, backPressed: OnBackPressedCallback): Unit = with(binding) {
        val adapter = SinglePresenterSelector(TextAction())
        grid.apply {
            setAdapter(ItemBridgeAdapter(presenter, adapter))

            // No-edge alignment with both offsets at 50 percent keeps the focused row in the
            // vertical middle of the grid instead of pinned to an edge.
            setWindowAlignment(VerticalGridView.WINDOW_ALIGN_NO_EDGE)
            setItemAlignmentOffsetPercent(50f)
            setWindowAlignmentOffsetPercent(50f)
        }
    }

    /** Fills the menu with [loader], run with the menu as receiver each time the menu starts. */
    fun setCoroutine(loader: suspend ActionHolder.() -> Unit) {
        setItemsLoader { loader() }
    }

    fun launchAction(action: (Any?, Any?) -> Any?) {
        lifecycleScope.launch(Dispatchers.Default) {
            ActionHandler(this@ActionHolder, action).run()
        }
    }
}
