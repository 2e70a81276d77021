package app.data

import java.util.Locale

/** An audio stream of the playing media: language, label, channel layout, bitrate and codec. */
data class AudioFormat(
    val language: Locale?,
    val label: String?,
    val channels: AudioChannels,
    val bitrate: String?,
    val codec: String?,
)

/** The channel layout of an audio stream. */
sealed class AudioChannels

object UnknownChannels : AudioChannels()

object Mono : AudioChannels()

object Stereo : AudioChannels()

/** Surround sound with [count] full-range channels (5 for 5.1). */
data class Surround(val count: Int) : AudioChannels()
