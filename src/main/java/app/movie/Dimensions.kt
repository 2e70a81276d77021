package app.movie

/** `80.dp`: a length of 80 dp. */
val Int.dp: Dimension
    get() = Dimension(toFloat())

/** `dimen(16)`: a length of 16 dp. */
fun dimen(value: Int): Dimension = Dimension(value.toFloat())
