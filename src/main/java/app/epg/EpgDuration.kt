@file:JvmName("EpgDuration")

package app.epg

import app.livetv.EpgUtils
import app.movie.Epg
import kotlin.time.Duration

/** The length of the programme, from its start to its end. */
fun Epg.duration(): Duration = EpgUtils.durationOf(this)
