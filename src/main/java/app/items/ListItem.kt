package app.items

/**
 * One entry of a checkable option list (an audio or subtitle track, or a track-menu option) shown
 * by the vod details' checkable cards: [name] is its label and [isSelected] marks the current one.
 */
data class ListItem(
    @JvmField val trackId: Int,
    @JvmField val language: String?,
    @JvmField val name: String,
    @JvmField val forced: Boolean,
    @JvmField val isSelected: Boolean,
    @JvmField val isDisabled: Boolean,
) {
    /** Whether the card shows its check mark (the option is the selected one). */
    @JvmField
    val checked: Boolean = isSelected
}
