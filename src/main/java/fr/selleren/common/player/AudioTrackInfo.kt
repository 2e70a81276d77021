package fr.selleren.common.player

import java.util.Locale

/** An audio or subtitle track of the playing media, as the track menus list it. */
data class AudioTrackInfo(
    val id: String,
    val language: Locale?,
    val label: String,
    val forced: Boolean,
    val selected: Boolean,
    val default: Boolean,
)
