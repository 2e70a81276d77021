/*
 * The items of a titled row of the actor page (BuildSectionsCoroutine: kind 6 the actor's movies,
 * kind 7 the series). The row presenter (app.rows.FlowedListRowPresenter) shows the lists of
 * MovieSummary that the flow emits as they are.
 */
package app.ui.lambdas

import kotlinx.coroutines.flow.Flow

class ItemsMapper(upstream: Flow<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : Flow<Any?> by upstream
