/*
 * Matches the caller's MovieSummary entries to stored movies in three passes and returns the
 * matched movies. The first pass matches by tmdb_id, the second goes through RealmMovieDetails,
 * and the third compares normalized titles against fts_name. Each matched entry is removed from
 * the map in place, so afterwards the map holds only the entries that found no match.
 */
package app.catalog

import app.data.MovieSummary
import app.di.InjectionHolder
import app.movie.Movie
import app.realm.RealmHandle
import app.repository.SyncRepository
import fr.selleren.realmdb.tables.RealmMovie
import fr.selleren.realmdb.tables.RealmMovieDetails

suspend fun SyncRepository.matchMovies(entriesByTmdbId: MutableMap<Long, MovieSummary>): MutableList<Movie> {
    val matched = mutableListOf<Movie>()

    // --- Initial Fetch by IDs ---
    val embedded = (this as RealmHandle).e(RealmMovie::class, "tmdb_id IN $0", entriesByTmdbId.keys.toList()).sort("tmdb_id").find()
    for (raw in embedded) {
        InjectionHolder.yieldToScheduler()
        val entry = entriesByTmdbId[raw.releaseTimestamp] ?: continue
        val base = raw.toMovie(null, null)
        // Entry images come first. listOfNotNull puts the entry cover before the stored one, and
        // null backdrops are dropped after the entry's list is joined with the stored backdrop.
        val enhanced = base.visual.withCoverAndBackdrop(
            coverUrls = listOfNotNull(entry.cover, base.visual.cover),
            backdropUrls = (entry.backdrops + base.visual.backdrop).filterNotNull()
        )
        matched += base.copy(name = base.name.withCleanName(entry.title), releaseDate = entry.releaseDate, visual = enhanced)
        // Removing the entry keeps the later passes from matching it a second time.
        entriesByTmdbId.remove(entry.id)
    }
    val tmdbIdsByMovieId = (this as RealmHandle).e(RealmMovieDetails::class, "tmdb_id != nil && tmdb_id IN $0", entriesByTmdbId.keys.toList()).sort("tmdb_id").find().associate { it.title to it.tmdb_id }
    val dbInternal = (this as RealmHandle).e(RealmMovie::class, "internal_id in $0", tmdbIdsByMovieId.keys.toList()).sort("tmdb_id").find()
    for (raw in dbInternal) {
        InjectionHolder.yieldToScheduler()
        // The movie's own tmdb id missed the first pass: its details' id is the key.
        val entry = entriesByTmdbId[tmdbIdsByMovieId[raw.internal_id]] ?: continue
        val base = raw.toMovie(null, null)
        val enhanced = base.visual.withCoverAndBackdrop(
            coverUrls = listOfNotNull(entry.cover, base.visual.cover),
            backdropUrls = (entry.backdrops + base.visual.backdrop).filterNotNull()
        )
        matched += base.copy(name = base.name.withCleanName(entry.title), releaseDate = entry.releaseDate, visual = enhanced)
        entriesByTmdbId.remove(entry.id)
    }
    val keys = mutableListOf<String>()
    entriesByTmdbId.values.forEach {
        keys += it.title
        keys += it.originalTitle
    }
    // Blank and duplicate normalized titles are dropped. If none are left, there is nothing to
    // look up by title, so the matches found so far are returned.
    val queryKeys = keys.map { normalizeTitle(it) }.filterNot { it.isNullOrBlank() }.distinct()
    if (queryKeys.isEmpty()) return matched

    // --- Fetch Movies (only by FTS) by Titles ---
    val dbFTSList = (this as RealmHandle).e(RealmMovie::class, "fts_name IN $0", queryKeys).find()
    // Only the first row for each language value is kept.
    val dbFTS = dbFTSList.distinctBy { it.language }

    if (dbFTS.isEmpty()) return matched

    for (raw in dbFTS) {
        InjectionHolder.yieldToScheduler()
        // A row with a non-null releaseTimestamp is considered only while that value is still a
        // key in the map. Rows where it is null go straight on to the title check.
        if (raw.releaseTimestamp != null && !entriesByTmdbId.containsKey(raw.releaseTimestamp)) continue

        val found = entriesByTmdbId.values.firstOrNull { entry ->
            normalizeTitle(entry.title) == raw.language || normalizeTitle(entry.originalTitle) == raw.language
        } ?: continue

        val base = raw.toMovie(null, null)
        val enhanced = base.visual.withCoverAndBackdrop(
            coverUrls = listOfNotNull(found.cover, base.visual.cover),
            backdropUrls = (found.backdrops + base.visual.backdrop).filterNotNull()
        )
        // Unlike the earlier passes, the stored name is kept here, and tmdbId is taken from the
        // matched entry.
        matched += base.copy(tmdbId = found.id, releaseDate = found.releaseDate, visual = enhanced)
        entriesByTmdbId.remove(found.id)
    }

    return matched
}
