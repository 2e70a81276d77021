package app.epg.flow

import android.content.Intent
import app.movie.MovieSource
import kotlinx.coroutines.coroutineScope

/** Resolves the content a launch intent names (a `nextv://resume?...` link). */
object ChangeWatcher {
    /** The movie or episode that [intent]'s link names; a failure when there is none. */
    suspend fun watch(intent: Intent?): Result<MovieSource> {
        val uri = intent?.data ?: return Result.failure(IllegalArgumentException("No content link in the intent"))
        return coroutineScope { with(ResumeIntentHandler(uri)) { invoke() } }
    }
}
