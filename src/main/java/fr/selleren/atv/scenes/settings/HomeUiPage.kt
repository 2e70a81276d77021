/*
 * Shows a vertical grid of rows fed by a state flow of items. Creation starts a job on the
 * lifecycle scope, and each resume starts a job on a background dispatcher. Binding creation
 * connects the grid to a bridge adapter over itemAdapter.
 */
package fr.selleren.atv.scenes.settings

import android.os.Bundle
import androidx.leanback.widget.ItemBridgeAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import app.prefs.AppConfig as Navigator
import app.ui.binding.VerticalGridBindingBase
import fr.selleren.atv.scenes.settings.HomeRowDiff as EpgItemDecoration
import app.di.inject
import app.ui.BindingFragment
import androidx.lifecycle.lifecycleScope
import app.settings.actions.GridInflater as HomeUiBindingInflater
import fr.selleren.atv.scenes.settings.HomeRowPresenter as ItemAdapter
import app.settings.actions.ItemIdAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import app.movie.dimen as dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeUiPage : BindingFragment<VerticalGridBindingBase>(HomeUiBindingInflater) {

    /**
     * Starts out empty. state is this same flow object under an unchecked cast, so a write through
     * either name is seen by both.
     */
    val itemsFlow = MutableStateFlow(emptyList<Any>())

    val navigator: Navigator by inject()

    /** The rows shown ([itemsFlow]), as the first commit's jobs read and set them (HomeUiReloadLambda, HomeUiCollector). */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val state = itemsFlow as MutableStateFlow<List<app.websocket.stomp.ListingEntry>>

    /** The settings store, as HomeUiReloadLambda reads it. */
    @JvmField
    val viewModel: Lazy<Navigator> = lazy { navigator }

    /**
     * Wraps the row presenter, built with this page's action and focus handlers, in an id adapter.
     * onBindingCreated hands this adapter to the grid.
     */
    val itemAdapter: ItemIdAdapter = ItemIdAdapter(
        ItemAdapter(
            ItemAction(this, 2),
            ItemFocusHandler(this, 28),
        ),
    )

    val itemDecoration = EpgItemDecoration(3)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Runs once for each fragment creation and is cancelled together with the fragment's
        // lifecycle.
        lifecycleScope.launch(block = HomeUiPageCreateJob(this))
    }

    override suspend fun doOnResume(scope: CoroutineScope) {
        super.doOnResume(scope)
        // Runs off the main thread, inside the scope passed in for this resume.
        scope.launch(Dispatchers.Default, block = HomeUiPageResumeJob(this))
    }

    override fun onBindingCreated(binding: VerticalGridBindingBase) {
        with(binding.gridView) {
            itemAnimator = DefaultItemAnimator()

            adapter = ItemBridgeAdapter(itemAdapter, null)

            verticalSpacing = dimensions.toPx(dp(8))

            setPadding(
                0,
                dimensions.toPx(dp(48)),
                dimensions.toPx(dp(27)),
                dimensions.toPx(dp(48)),
            )
        }
    }

    override fun onBindingDestroyed(binding: VerticalGridBindingBase) {
        with(binding) {
            // Clears the key listener, so the grid being discarded keeps no reference to a
            // handler.
            gridView.onUnhandledKeyListener = null
        }
    }
}
