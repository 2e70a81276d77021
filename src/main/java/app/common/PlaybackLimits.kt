package app.common

import kotlin.time.Duration.Companion.minutes

/** Limits put on playback without premium. */
object PlaybackLimits {
    /**
     * How much of a catch-up programme plays when the premium check fails. The original length is
     * not recorded in the tree; five minutes is this build's choice.
     */
    val freePreview = 5.minutes
}
