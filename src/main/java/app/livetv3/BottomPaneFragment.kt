package app.livetv3

/** The player overlay at the bottom of the live TV scene (LayoutMode.BottomPane). */
typealias BottomPaneFragment = LiveTvSceneFragment
