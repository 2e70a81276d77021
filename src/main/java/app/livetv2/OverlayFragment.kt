package app.livetv2

/** The channel grid shown over the live TV player (LayoutMode.Grid). */
typealias OverlayFragment = LiveTvFragment2
