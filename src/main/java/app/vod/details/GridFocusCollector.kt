/*
 * Links the right grid of the fragment's dual vertical grid binding to a RealmModel for the same
 * fragment. The grid's observed items are wrapped first in a ThrottledFlow with a GridMode and 3,
 * then in a GridFocusFlow, and the result is passed on with the RealmModel. A missing binding or
 * right grid ends collect with no effect.
 */
package app.vod.details

import app.coroutine.ThrottledFlow
import app.ui.ViewHelpers
import app.ui.binding.DualVerticalGridBinding

/**
 * Observes the right grid of the dual grid binding and collects its updates.
 */
class GridFocusCollector(
    private val viewModel: VodRowsFragment
) {
    suspend fun collect() {
        val binding = viewModel.dualBinding as DualVerticalGridBinding?
        if (binding == null) {
            return
        }

        val rGrid = binding.rightGrid
        if (rGrid == null) {
            return
        }

        val point = yh.c0_2.t(
            GridFocusFlow(
                ThrottledFlow(
                    ViewHelpers.observeItems(
                        rGrid
                    ),
                    GridMode(viewModel),
                    3
                ),
                viewModel,
                0
            )
        )

        val realmModel = RealmModel(viewModel)
        yh.c0_2.l(point, realmModel)
    }
}
