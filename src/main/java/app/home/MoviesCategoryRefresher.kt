/*
 * Emits ContentType.Movies once into the given collector, then returns.
 */
package app.home

import kotlinx.coroutines.flow.FlowCollector
import app.movie.ContentType

internal class MoviesCategoryRefresher {

  suspend operator fun invoke(collector: FlowCollector<ContentType>) {
    collector.emit(ContentType.Movies)
  }
}
