package app.tv.toast

import kotlinx.serialization.Serializable

/** The route of the root screen (app.home.HomeFragment): tabs, playlist switcher, settings. */
@Serializable
object LoadingAction
