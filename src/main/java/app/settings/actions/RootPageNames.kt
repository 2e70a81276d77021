package app.settings.actions

/** The collector of the root page's joined sections. */
internal typealias RootPageCollector = RootPageListDelayer
