/*
 * What the VOD player screen reads of the app's PlayerController under the names it uses.
 */
package fr.selleren.atv.scenes.vod_details

import app.player.PlayerController
import com.google.android.exoplayer2.ExoPlayer

/** The ExoPlayer that plays the media. */
val PlayerController.player: ExoPlayer get() = exoPlayer

/** The ExoPlayer, which the VOD player pauses when its screen is paused. */
val PlayerController.progressTracker: ExoPlayer get() = exoPlayer
