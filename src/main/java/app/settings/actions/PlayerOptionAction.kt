package app.settings.actions

/**
 * What the player settings page (PlayerPage) calls for each of its rows: the decompiled
 * [PlayerPageCallback], which launches the option job of the row's kind.
 */
internal typealias PlayerOptionAction = PlayerPageCallback
