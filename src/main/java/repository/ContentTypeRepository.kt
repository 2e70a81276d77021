package repository

import app.movie.ContentType

/** The kinds of content a playlist can keep (live TV, movies, series). */
class ContentTypeRepository {
    suspend fun getAll(): Result<List<ContentType>> = runCatching { ContentType.values().toList() }
}
