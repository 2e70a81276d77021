/*
 * Handles back presses for the player fragment in a fixed order. A modules state other than Idle
 * is first reset to Idle and the press is consumed. A Benchmark build leaves at once. Otherwise a
 * press leaves only if it comes within TvToast.duration of the previous one; a slower press stores
 * its time in currentState and posts a ClearCallback.
 */
package app.vod.details

import androidx.activity.OnBackPressedCallback
import app.data.BuildType
import app.data.QualityProfile
import app.tv.toast.DefaultQualityProfile
import app.ui.postResult
import app.ui.uiScope
import androidx.navigation.fragment.findNavController
import kotlinx.datetime.Clock
import org.kodein.di.instance
import kotlin.time.Duration.Companion.seconds
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment
import app.di.InjectionHolder

/**
 * Handles back press behavior for the player.
 */
class BackPressHandler(
    private val fragment: VodPlayerFragment
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (fragment.viewModel.buttonState.value != Idle.instance) {
            fragment.viewModel.buttonState.value = Idle.instance
            return
        }

        // The QualityProfile is resolved from the injection container.
        val appInfo: QualityProfile by InjectionHolder.injection.instance()

        if ((appInfo as DefaultQualityProfile).buildType == BuildType.Benchmark) {
            fragment.findNavController().navigateUp()
            return
        }

        val now = Clock.System.now()

        // A press later than the toast's three seconds after the stored one only stores its time; a quicker one exits.
        if (now - fragment.currentState > 3.seconds) {
            fragment.currentState = now
            postResult(ClearCallback(fragment, 1))
        } else {
            uiScope.value = null
            fragment.findNavController().navigateUp()
        }
    }
}
