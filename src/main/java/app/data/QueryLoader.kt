/*
 * Maps a content request through a Mapper and returns the outcome as a Result.
 */
package app.data

import app.log.LogTags
import app.movie.ContentRequest
import com.bumptech.glide.e_2

class QueryLoader(
    private val repo: Mapper
) {
    suspend fun loadByQuery(criteria: ContentRequest): Result<List<StreamingContent>> {
        val result = runCatching {
            repo.map(criteria)
        }

        return result.also {
            // A failure is passed to e_2.B0, then the same Result is returned unchanged.
            it.onFailure { err ->
                e_2.B0(LogTags.DEFAULT, null, null, err, 3)
            }
        }
    }
}
