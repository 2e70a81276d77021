package app.movie

/** The images of an episode or series given as cover and backdrop, without a logo. */
fun Artwork(cover: String?, backdrop: String?): Visual = Visual(cover, backdrop, null)
