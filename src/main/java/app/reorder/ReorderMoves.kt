package app.reorder

/** Moves the lifted channel of [dialog] through its list. */
class ReorderMoves(private val dialog: ReorderDialog) {

    /**
     * Moves [item] by [delta] places; true when it moved (or is at an end, so the key is used
     * either way and the focus stays on it).
     */
    fun move(item: MovieFetcher, delta: Int): Boolean {
        val items = dialog.channelItems.value.toMutableList()
        val from = items.indexOf(item)
        if (from < 0) return false
        val to = (from + delta).coerceIn(0, items.lastIndex)
        if (to != from) {
            items.add(to, items.removeAt(from))
            dialog.channels = items
            dialog.channelItems.value = items
        }
        return true
    }
}
