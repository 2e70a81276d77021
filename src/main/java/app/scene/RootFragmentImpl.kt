package app.scene

/** @suppress */
internal class RootFragmentImpl : FocusModule()
