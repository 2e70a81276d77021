package fr.selleren.common.player

/** How the video fills the player: whole picture shown, or zoomed to fill it. */
enum class ScaleMode {
    Fit,
    Zoom,
}
