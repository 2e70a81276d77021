/*
 * Emits ContentType.Live into the given collector once per call.
 */
package app.home.ui

import app.movie.ContentType
import kotlinx.coroutines.flow.FlowCollector

class LiveStateCollector {

    suspend operator fun invoke(emit: FlowCollector<ContentType>,) {
        emit.emit(ContentType.Live)
    }

}
