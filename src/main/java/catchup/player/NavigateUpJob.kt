/*
 * Navigates the fragment up through its NavController; the CoroutineScope parameter is ignored and
 * only lets withContext run this block.
 */
package catchup.player

import androidx.navigation.fragment.findNavController
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment
import kotlinx.coroutines.CoroutineScope

class NavigateUpJob(
    private val fragment: CatchupPlayerFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        fragment.findNavController().navigateUp()
    }
}
