package fr.selleren.atv.scenes.settings

import app.prefs.AppConfig
import app.prefs.PlayerSettings

/*
 * The names PlayerPage reads the player settings by: the page edits the live TV player's settings
 * (its argument true) or the VOD player's; its sections are seeking, then audio and video output
 * (passthrough, tunneling), then playback (frame-rate matching, notification, buffering loader,
 * buffer size).
 */

/** The live TV player's settings. */
val AppConfig.altPlayback: PlayerSettings get() = livePlayer

/** The VOD player's settings. */
val AppConfig.mainPlayback: PlayerSettings get() = vodPlayer

val PlayerSettings.secondSectionFirstSwitch: Boolean get() = audioPassthrough

val PlayerSettings.secondSectionSecondSwitch: Boolean get() = tunneledPlayback

val PlayerSettings.thirdSectionFirstSwitch: Boolean get() = matchFrameRate

val PlayerSettings.thirdSectionSecondSwitch: Boolean get() = showNotification

val PlayerSettings.thirdSectionThirdSwitch: Boolean get() = showBufferingLoader

/** The buffer size picked (0: the player's default). */
val PlayerSettings.selectedSize: Int get() = bufferSize
