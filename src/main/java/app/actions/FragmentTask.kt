/*
 * A task posted to the main thread for a fragment: kind 5, the one the sign-in's submit
 * (auth.callbacks.submitAuth) posts, shows why the sign-in failed in a toast.
 */
package app.actions

import android.widget.Toast
import androidx.fragment.app.Fragment

class FragmentTask(val kind: Int, val fragment: Fragment, val result: Result<*>) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> {
                val error = result.exceptionOrNull() ?: return
                Toast.makeText(fragment.requireContext(), error.message ?: error.toString(), Toast.LENGTH_LONG).show()
            }
        }
    }
}
