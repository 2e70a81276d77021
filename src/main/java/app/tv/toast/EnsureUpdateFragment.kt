/*
 * Adds an UpdateFragment to the activity's fragment manager, tagged "System update" and with no
 * arguments, unless one is already among its fragments; the transaction allows reordering, and the
 * scope parameter is unused.
 */
package app.tv.toast

import androidx.fragment.app.commit
import fr.selleren.atv.app.TvActivity
import fr.selleren.atv.scenes.update.UpdateFragment
import kotlinx.coroutines.CoroutineScope

class EnsureUpdateFragment(val activity: TvActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!activity.supportFragmentManager.fragments.any { it is UpdateFragment }) {
            activity.supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(UpdateFragment::class.java, null, "System update")
            }
        }
    }
}
