/*
 * Shows a two-pane customization screen. Categories from the view model fill the leading list, and
 * fixed bulk-selection and next actions fill the right grid. onLoad writes the route and a fresh
 * timestamp into the view model, and these drive the category flow. onViewScope collects that flow
 * off the main thread and switches back to it for each adapter update.
 */
package app.scenes

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.navigation.fragment.findNavController
import app.movie.ContentType
import app.settings.actions.ActionItem
import app.settings.actions.HeaderItem
import app.settings.actions.OptionsBase
import app.settings.actions.SettingsItem
import app.tv.toast.CustomizeRoute
import app.ui.BindingFragment
import app.ui.PlaybackLevel
import app.ui.installFocusDecoration
import app.ui.binding.VerticalGridPairBinding
import app.util.dpToPx
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.customization.CustomizeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock

class CustomizeFragment :
    BindingFragment<VerticalGridPairBinding>(FilterCategoriesInflater) {

    val viewModel: CustomizeViewModel by viewModels()

    /** The screen's route, from its arguments. */
    val args: CustomizeRoute get() = resolveRoute()

    /**
     * The adapters are fields, so their items last for the fragment's lifetime, while onLoad wraps
     * them in newly created bridge adapters.
     */
    private val leadingAdapter = ArrayObjectAdapter(CategoryTogglePresenter(this))
    private val actionsAdapter = ArrayObjectAdapter(OptionsBase.PRESENTER_SELECTOR)

    override suspend fun onLoad(scope: CoroutineScope) {
        super.onLoad(scope)
        // The view model is resolved on the main thread before collecting in the background
        val model = withContext(Dispatchers.Main) { viewModel }
        // Each emitted list replaces the leading items wholesale, because a null diff callback
        // skips item-level diffing, and the adapter is only touched on the main thread.
        scope.launch(Dispatchers.Default) {
            model.categories.collect { categories ->
                withContext(Dispatchers.Main) { leadingAdapter.setItems(categories, null) }
            }
        }
    }

    override fun onBindingCreated(binding: VerticalGridPairBinding) {
        // Setting the route and a new timestamp starts or restarts the category load, and
        // resolveRoute throws if the arguments are missing.
        viewModel.defaultAction.value = resolveRoute()
        viewModel.rootNode.value = Clock.System.now()
        
        binding.leftGrid.let { list ->
            installFocusDecoration(list, PlaybackLevel.Y, dpToPx(80))
            list.adapter = ItemBridgeAdapter(leadingAdapter, null)
        }
        binding.rightGrid.adapter = ItemBridgeAdapter(actionsAdapter, null)
        
        val initialActionsList = listOf<SettingsItem>(
            ActionItem(getString(R.string.select_all), CustomizeActions(this, 0), false, null, 8),
            ActionItem(getString(R.string.deselect_all), CustomizeActions(this, 1), false, null, 8),
            HeaderItem(""),
            ActionItem(getString(R.string.next), CustomizeActions(this, 2), false, null, 8)
        )
        
        actionsAdapter.setItems(initialActionsList, null)
    }

    // Builds the screen's route from the arguments of the current back stack entry
    private fun resolveRoute(): CustomizeRoute {
        // With no back stack entry an empty bundle is used, so the non-null assertions below throw
        // instead of building a route, and type must match a ContentType constant name exactly or
        // valueOf throws.
        val bundle = findNavController().currentBackStackEntry?.arguments ?: bundleOf()
        val playlistId = bundle.getString("playlist_id")!!
        val type = bundle.getString("type")!!
        return CustomizeRoute(playlistId, ContentType.valueOf(type))
    }
}
