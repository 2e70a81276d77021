package app.dns

/** Shared values that the app's pieces hand to library calls. */
object ServiceBindings {
    /**
     * What SelectedSourceLoader tells one update of the stored playlists from the next by: the
     * update itself, so only an update equal to the one before is dropped.
     */
    val playlistKey: (Any?) -> Any? = { it }
}
