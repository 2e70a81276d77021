package app.tv.refresh

/** The splash screen, as the migration steps that feed its state see it. */
typealias StateProducer = RefreshScreen
