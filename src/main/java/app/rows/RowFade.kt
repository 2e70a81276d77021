package app.rows

/** Fades the row's root view to [alpha] (0 hidden, 1 shown) through the first commit's FadeInCoroutine; runs on the main thread. */
fun fadeIn(row: BaseGridViewHolder, alpha: Float) {
    FadeInCoroutine(row, alpha, null).invokeSuspend(Unit)
}
