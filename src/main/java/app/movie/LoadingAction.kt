package app.movie

/**
 * The change that clears an item's watch progress (removes it from the history): the writers store
 * a deleted playback, and the facade announces a playback change for it.
 */
enum class LoadingAction : CatalogChange {
    IDLE;

    companion object {
        /** The same change, under the name the facade tests it by. */
        @JvmField
        val Watched: LoadingAction = IDLE
    }
}
