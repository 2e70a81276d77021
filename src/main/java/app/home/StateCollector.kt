/*
 * StateCollector fetches the details for the filter's identifier through the catalog repository
 * and wraps the result in a ValueProvider and a FlowPresenter. It then emits everything that
 * presenter yields into the given collector.
 */
package app.home

import fr.selleren.atv.scenes.root.RootScreenState
import app.movie.Category
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.ui.lambdas.FlowPresenter

class StateCollector(private val screenState: RootScreenState, private val filter: Category) {

    suspend fun invoke(collector: FlowCollector<Any?>) {
        val source = screenState.getCatalogModel()
            .repository
            .fetchDetails(
                filter.identifier,
                Int.MAX_VALUE,
            )
            .getOrThrow()
        collector.emitAll(
            FlowPresenter(
                o1.z1_2(
                    o1.f3_2(ValueProvider(source, 0), null),
                    null,
                    o1.g3_2()
                ).f,
                22
            )
        )
    }
}
