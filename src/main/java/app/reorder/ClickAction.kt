package app.reorder

/** What a click on a channel of the reorder dialog does to it: lift it to move it, or put it down. */
enum class ClickAction {
    SCALE_UP,
    SCALE_DOWN,
}
