package app.home

import app.data.PlaylistState
import app.di.eagerInject
import app.movie.ContentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/** The change events of the library's content, by type (channel groups, categories...). */
class CategoryRowFactory {
    /** A [type] each time content of that type changes. */
    fun flowFor(type: ContentType): Flow<ContentType> =
        eagerInject<PlaylistState>().events.changes.filter { it == type }
}
