package app.rows

/** Fades the row's root view to [alpha] (0 hidden, 1 shown); runs on the main thread. */
fun fadeIn(row: BaseGridViewHolder, alpha: Float) {
    row.binding.root.animate().alpha(alpha).start()
}
