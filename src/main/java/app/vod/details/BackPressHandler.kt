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
import app.tv.refresh.ClearCallback
import app.tv.toast.DefaultQualityProfile
import app.tv.toast.TvToast
import app.ui.ViewHelpers
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment
import i2.InjectionHolder
import java.time.Instant
import r1.RealmQueries

/**
 * Handles back press behavior for the player.
 */
class BackPressHandler(
    private val fragment: VodPlayerFragment
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (fragment.viewModel.modules.value != Idle.instance) {
            fragment.viewModel.modules.l(Idle.instance)
            return
        }

        val direct = InjectionHolder.injection.a()
        // The QualityProfile is resolved from the injection container through a type token and
        // read through the first delegated property declared in the companion.
        val typeToken = org.kodein.type.p_2.d(object : InjectDefaultTypeToken<QualityProfile>() {}.a)
                as org.kodein.type.JVMTypeToken<QualityProfile>
        val proxy = yh.c0_2.a(direct, org.kodein.type.c_2(typeToken, QualityProfile::class.java))
        val property = delegatedProperties[0]

        if (((proxy.a(null, property).value as QualityProfile) as DefaultQualityProfile).buildType == BuildType.Benchmark) {
            kotlin.jvm.internal.j_2.A(fragment).l()
            return
        }

        val now = hi.d_2(Instant.now())

        // A press later than TvToast.duration after the stored one only stores its time; a quicker one exits.
        if (wh.b_2.d(now.b(fragment.currentState), TvToast.duration) > 0) {
            fragment.currentState = now
            ViewHelpers.postResult(ClearCallback(fragment, 1))
        } else {
            ViewHelpers.uiScope.l(null)
            kotlin.jvm.internal.j_2.A(fragment).l()
        }
    }

    /**
     * Holds the property metadata used when reading the injected QualityProfile; the lookup reads
     * only index 0.
     */
    companion object {
        @JvmField
        val delegatedProperties = arrayOf(
            RealmQueries.localProperty(
                BackPressHandler::class.java,
                "appInfo",
                "<v#0>", 0
            )
        )
    }
}
