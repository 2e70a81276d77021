/*
 * The job's only step calls trackPlaying on the fragment; it ignores the scope it receives.
 */
package app.livetv

import fr.selleren.atv.scenes.live.LiveTvFragment
import kotlinx.coroutines.CoroutineScope

class FragmentInitJob(private val fragment: LiveTvFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.trackPlaying()
    }
}
