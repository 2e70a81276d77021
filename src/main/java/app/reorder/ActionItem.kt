package app.reorder

/**
 * One entry of the context menu ([ActionHolder]): an optional leading [icon], the [text] with an
 * optional [subtitle] under it, an optional [trailingIcon] (a check on the current choice), and
 * the [transform] run when the entry is chosen.
 */
data class ActionItem(
    val icon: Int?,
    val trailingIcon: Int?,
    val text: String,
    val subtitle: String?,
    val transform: () -> Any?,
)
