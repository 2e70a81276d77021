package app.media

/** A video's resolution in pixels. */
data class VideoSize(val width: Int, val height: Int)
