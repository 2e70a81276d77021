package app.flow

/** The channel explorer (the live TV scene's left pane): groups, channels and playlist chips. */
typealias ExplorerFragment = LiveTvFragment2

/** The explorer, under the name the live TV scene's pane animations use. */
typealias LeftPaneFragment = LiveTvFragment2
