/*
 * Handles clicks, where the mode chooses between hiding the fragment and launching fetchUpdate in
 * the fragment's lifecycleScope on Dispatchers.Default.
 */
package update

import android.view.View
import androidx.lifecycle.lifecycleScope
import fr.selleren.atv.scenes.update.UpdateFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateClickListener(
    private val fragment: UpdateFragment,
    private val mode: Int
) : View.OnClickListener {

    // Mode 0 closes the dialog, any other mode starts the update once.
    override fun onClick(v: View?) {
        when (mode) {
            0 -> fragment.hide(false, false)
            else -> {
                if (!fragment.isUpdating.value) {
                    // Set before launching so that a second click, arriving before the finally
                    // block in fetchUpdate clears the flag, is ignored.
                    fragment.isUpdating.value = true
                    fragment.lifecycleScope.launch(Dispatchers.Default) {
                        fragment.fetchUpdate()
                    }
                }
            }
        }
    }
}
