/*
 * Packs thirty single-argument behaviours into one Function1 class. Each companion instance fixes
 * a kind, and invoke casts the argument to the type that kind expects before dispatching on it.
 * formatDuration, configureNavigation and configureImageLoader branch on the same kind. Passing an
 * argument of another type makes the cast throw.
 */
package app.home

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptionsBuilder
import app.common.PopUpLambdas
import app.movie.EpgSource
import app.movie.MovieDetails
import app.movie.ProviderAccount
import app.navigation.HomePopUpOptions
import app.navigation.HomeRoute
import app.network.NetworkInterceptors
import app.settings.PlaybackOption
import app.settings.Quality
import app.settings.ScreenOption
import app.util.ImageTransformation
import app.util.UiMessage
import app.util.positionOf
import app.vod.details.VodRowsFragment
import coil.request.ImageRequest
import coil.transition.CrossfadeTransition
import com.google.android.material.button.MaterialButton
import fr.selleren.atv.ui.views.InterceptorConstraintLayout
import fr.selleren.atv.ui.views.VodSlider
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Several unrelated single-argument lambdas sharing one class; [kind]
 * selects which body runs.
 */
internal class MultiActionLambda(private val kind: Int) : Function1<Any?, Any?> {

    /**
     * Setup kinds return Unit; the rest return the formatted or looked-up value, which may be
     * null.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        // A null account yields null here, while kind 9 turns a missing source into an empty
        // string.
        0  -> (arg as ProviderAccount?)?.name
        1  -> formatDuration(arg as Duration)
        2  -> formatDuration(arg as Duration)
        3  -> formatDuration(arg as Duration)
        4  -> { configureNavigation(arg as NavOptionsBuilder); Unit }
        // Any Number is truncated to Int first: 0 gives AUTO, 64 gives 64 MB, and 2.9 gives 2 MB.
        5  -> { val n = (arg as Number).toInt(); if (n == 0) "AUTO" else "$n MB" }
        6  -> formatDuration(arg as Duration)
        7  -> formatDuration(arg as Duration)
        // Kind 8 switches units at one day: 5 hours prints as 5h, while 30 hours prints as 1d.
        8  -> formatDuration(arg as Duration)
        9  -> (arg as EpgSource?)?.name ?: ""
        10 -> (arg as ScreenOption).name
        11 -> (arg as PlaybackOption).name
        // A null quality gives the fallback text; otherwise width, height and refresh rate are
        // joined as width*height@rateHz, without spaces.
        12 -> (arg as Quality?)?.let { q -> "${q.resolution.width}*${q.resolution.height}@${q.refreshRate}Hz" } ?: "System default"
        13 -> { configureNavigation(arg as NavOptionsBuilder); Unit }
        14 -> { configureNavigation(arg as NavOptionsBuilder); Unit }
        15 -> { configureNavigation(arg as NavOptionsBuilder); Unit }
        16 -> (arg as MovieDetails?)?.identifier
        17 -> (arg as ProviderAccount?)?.name
        18 -> { configureImageLoader(arg as ImageRequest.Builder); Unit }
        19 -> { configureImageLoader(arg as ImageRequest.Builder); Unit }
        20 -> {
            val fragment = arg as Fragment
            val dialog: DialogFragment = VodRowsFragment()
            // The dialog is shown on the fragment's child fragment manager under the tag Episodes,
            // and only while the fragment is added; otherwise the new dialog is dropped.
            if (fragment.isAdded) dialog.show(fragment.childFragmentManager, "Episodes")
            Unit
        }
        // Kinds 21 to 23 only request focus on the given view and discard the boolean result.
        21 -> { (arg as InterceptorConstraintLayout).requestFocus(); Unit }
        22 -> { (arg as MaterialButton).requestFocus(); Unit }
        23 -> { (arg as VodSlider).requestFocus(); Unit }
        // A safe cast: null comes back when the layout params are of another type.
        24 -> (arg as ConstraintLayout).layoutParams as? androidx.recyclerview.widget.d_2
        25 -> positionOf(arg as ConstraintLayout)
        26 -> { arg as UiMessage; Unit }
        27 -> {
            (arg as qi.v_2).apply {
                i = true
                j = true
                a(NetworkInterceptors.create())
            }
            Unit
        }
        28 -> {
            (arg as id.j0_2).apply {
                // All three calls receive the same two minutes, converted to 120000 milliseconds.
                c(2.toDuration(DurationUnit.MINUTES).inWholeMilliseconds)
                d(2.toDuration(DurationUnit.MINUTES).inWholeMilliseconds)
                b(2.toDuration(DurationUnit.MINUTES).inWholeMilliseconds)
            }
            Unit
        }
        else -> {
            (arg as jd.b_2).apply {
                a(jd.g_2.a, null)
                a(jd.e_2.a, null)
                a(jd.f_2.a, null)
            }
            Unit
        }
    }

    /** Formats a duration with the unit that belongs to [kind]. */
    private fun formatDuration(duration: Duration): String = when (kind) {
        // Kinds 1 and 2 print whole days: 30 hours gives 1d.
        1 -> duration.toString(DurationUnit.DAYS, 0)
        2 -> duration.toString(DurationUnit.DAYS, 0)
        // The default form lists components, so 90 minutes gives 1h 30m.
        3 -> duration.toString()
        // Kinds 6 and 7 print whole seconds: 90 minutes gives 5400s.
        6 -> duration.toString(DurationUnit.SECONDS, 0)
        7 -> duration.toString(DurationUnit.SECONDS, 0)
        else -> if (duration < 1.toDuration(DurationUnit.DAYS)) duration.toString(DurationUnit.HOURS, 0)
        else duration.toString(DurationUnit.DAYS, 0)
    }

    private fun configureNavigation(builder: NavOptionsBuilder) {
        // Kinds 4 and 13 pop back to the home route with HomePopUpOptions; 14, 15 and any other
        // kind pop to destination id 0 with the shared clear-stack lambda.
        when (kind) {
            4 -> builder.popUpTo<HomeRoute>(HomePopUpOptions())
            13 -> builder.popUpTo<HomeRoute>(HomePopUpOptions())
            14 -> builder.popUpTo(0, PopUpLambdas.clearStack)
            else -> builder.popUpTo(0, PopUpLambdas.clearStack)
        }
    }

    private fun configureImageLoader(builder: ImageRequest.Builder) {
        // Kind 18 sets only a crossfade; 19 and any other kind also add ImageTransformation.
        when (kind) {
            18 -> builder.transitionFactory(CrossfadeTransition.Factory())
            else -> {
                builder.transitionFactory(CrossfadeTransition.Factory())
                builder.transformations(ImageTransformation())
            }
        }
    }

    /**
     * Any kind outside 0 to 28 falls into invoke's else branch, so a new behaviour needs its own
     * branch before it gets an instance here.
     */
    companion object {
        @JvmField val providerName = MultiActionLambda(0)
        @JvmField val daysFormatter = MultiActionLambda(1)
        @JvmField val daysLabelFormatter = MultiActionLambda(2)
        @JvmField val durationFormatter = MultiActionLambda(3)
        @JvmField val popToHomeNavigation = MultiActionLambda(4)
        @JvmField val bufferSizeLabel = MultiActionLambda(5)
        @JvmField val secondsFormatter = MultiActionLambda(6)
        @JvmField val secondsLabelFormatter = MultiActionLambda(7)
        @JvmField val daysOrHoursFormatter = MultiActionLambda(8)
        @JvmField val epgSourceName = MultiActionLambda(9)
        @JvmField val screenOptionName = MultiActionLambda(10)
        @JvmField val playbackOptionName = MultiActionLambda(11)
        @JvmField val qualityLabel = MultiActionLambda(12)
        @JvmField val popToHomeOnNavigate = MultiActionLambda(13)
        @JvmField val clearBackStackNavigation = MultiActionLambda(14)
        @JvmField val clearBackStackOnNavigate = MultiActionLambda(15)
        @JvmField val detailsIdentifier = MultiActionLambda(16)
        @JvmField val selectedProviderName = MultiActionLambda(17)
        @JvmField val crossfadeImage = MultiActionLambda(18)
        @JvmField val crossfadeTransformedImage = MultiActionLambda(19)
        @JvmField val showEpisodesDialog = MultiActionLambda(20)
        @JvmField val focusInterceptorLayout = MultiActionLambda(21)
        @JvmField val focusButton = MultiActionLambda(22)
        @JvmField val focusSlider = MultiActionLambda(23)
        @JvmField val itemLayoutParams = MultiActionLambda(24)
        @JvmField val layoutPosition = MultiActionLambda(25)
        @JvmField val ignoreMessage = MultiActionLambda(26)
        @JvmField val httpClientConfig = MultiActionLambda(27)
        @JvmField val timeoutConfig = MultiActionLambda(28)
        @JvmField val contentEncodingConfig = MultiActionLambda(29)
    }
}
