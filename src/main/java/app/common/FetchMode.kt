package app.common

/** The fetch modes of a channel look-up, under the package EpgRepository imports them from. */
typealias FetchMode = app.data.FetchMode
