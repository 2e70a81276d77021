/*
 * Emits ContentType.Live once into the given collector, then returns.
 */
package app.home

import kotlinx.coroutines.flow.FlowCollector
import app.movie.ContentType

internal class LiveCategoryRefresher {

  suspend operator fun invoke(collector: FlowCollector<ContentType>) {
    collector.emit(ContentType.Live)
  }
}
