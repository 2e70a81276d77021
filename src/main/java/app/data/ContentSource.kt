package app.data

import app.movie.CatalogChange
import app.movie.Identifier

/** Applies the user's changes to catalogue items (favourite, hidden, watch progress, order, TMDB details). */
interface ContentSource {
    /** Stores [change] for the item [identifier]; the item as it is now. */
    suspend fun update(identifier: Identifier, change: CatalogChange): Result<Any?>
}
