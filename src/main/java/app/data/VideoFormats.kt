package app.data

import app.movie.CustomFormat
import app.movie.M3u8Format
import app.movie.MkvFormat
import app.movie.Mp4Format
import app.movie.TsFormat
import app.movie.VideoFormat

/*
 * Reads a format name sent by a provider ("ts", "m3u8", "mp4", "mkv", or any other container
 * extension) as a VideoFormat.
 */
fun parseOutputFormat(value: String): VideoFormat = when (value.trim().lowercase()) {
    "ts" -> TsFormat()
    "m3u8" -> M3u8Format()
    "mp4" -> Mp4Format()
    "mkv" -> MkvFormat()
    else -> CustomFormat(value.trim())
}

/** This format name as a VideoFormat. */
fun String.toVideoFormat(): VideoFormat = parseOutputFormat(this)

/** This container extension as a VideoFormat. */
fun String.toExtension(): VideoFormat = parseOutputFormat(this)
