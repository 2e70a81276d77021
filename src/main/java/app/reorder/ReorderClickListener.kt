/*
 * Click handler for the reorder dialog's buttons, chosen by position.
 */
package app.reorder

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReorderClickListener(private val dialog: ReorderDialog, private val position: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Position 0 saves the new order off the main thread before MainBlock runs; any other
        // position just dismisses the dialog.
        when (position) {
            0 -> dialog.lifecycleScope.launch(Dispatchers.Default) { SubmitAndDismissAction(dialog).run() }
            else -> dialog.dismiss()
        }
    }
}
