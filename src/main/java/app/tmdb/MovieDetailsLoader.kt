package app.tmdb

class MovieDetailsLoader(
    private val repo: MovieRepo,
    private val movieId: Long
) {
    suspend fun load() = RequestBuilder(repo.getClient())
        .details(movieId)
        .asCallResult()
}
