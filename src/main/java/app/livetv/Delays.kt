@file:JvmName("Delays")

package app.livetv

import kotlin.time.Duration

/** No delay before playback, boxed for the Java model classes. */
@JvmField
val NO_DELAY: Any = Duration.ZERO
