@file:JvmName("LiveTvHelpers")
package app.livetv

import app.movie.Channel
import app.movie.Epg
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.ZERO

/** Programme checks of the live TV scene. */
object EpgUtils {
    /** The length of [epg]. */
    fun durationOf(epg: Epg): Duration = epg.end - epg.begin

    /**
     * True when [channel] can replay [epg]: the channel keeps a replay and the programme began
     * inside that window and is not in the future.
     */
    fun matchesChannel(channel: Channel, epg: Epg): Boolean {
        val replay = channel.replay ?: return false
        if (replay <= ZERO) return false
        val now = Clock.System.now()
        return epg.begin <= now && epg.begin >= now - replay
    }
}

/** State holders of the live TV scene. */
object FlowStates {
    fun <T> mutableStateOf(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

/** Outcome of a seek in the live TV scene that the user is told about. */
enum class SeekResult {
    /** The programme cannot be replayed on this channel. */
    UNAVAILABLE,
}

/** The fraction of [epg] that has already aired, between 0 and 1. */
fun progressOf(epg: Epg): Float {
    val length = epg.end - epg.begin
    if (length <= ZERO) return 0f
    val elapsed = Clock.System.now() - epg.begin
    return (elapsed / length).toFloat().coerceIn(0f, 1f)
}

/**
 * Shows the app's info dialog (app.ui.InfoDialogFragment, as UIExtensions' showInfoDialog opens it)
 * with [title] and [message] and an OK button over [fragment]; it offers no Cancel button, so
 * [cancelable] changes nothing.
 */
fun showInfoDialog(fragment: androidx.fragment.app.Fragment, title: String, message: String, cancelable: Boolean) {
    if (!fragment.isResumed) return
    val args = androidx.core.os.bundleOf(
        "title" to title,
        "message" to message,
        "positiveButton" to fragment.getString(com.zalsavia.ipflix.R.string.ok),
        "negativeButton" to null,
    )
    fragment.childFragmentManager.beginTransaction()
        .add(app.ui.InfoDialogFragment::class.java, args, "Info Dialog")
        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        .commit()
}
