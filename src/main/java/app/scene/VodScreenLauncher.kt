/*
 * Applies one VodUiState to the VOD screen. It reads the fragment binding and the first grid row
 * on the main context, notifies the adapter, and then branches on the state. Showing restores the
 * title, adapter and focus, then passes focusState and a ListState holding any saved grid position
 * to yh.c0_2.l. Empty stores the row, sends a focus reset and hands the current content type's
 * favorites, recents and continue-watching flows to UpdateCurrentItems.
 */
package app.scene

import app.coroutine.FocusEvent
import app.home.ui.VodUiState
import app.movie.ContentType
import fr.selleren.atv.scenes.root.RootScreenState
import fr.selleren.atv.scenes.vod.VodViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class VodScreenLauncher(
    private val viewModel: VodViewModel,
    private val vodFragment: FocusModule,
    private val rootState: RootScreenState,
    private val scope: CoroutineScope
) {

    suspend fun onAction(action: VodUiState): Unit = with(vodFragment) {
        // A null from either block ends onAction early: with no binding, or a first adapter item
        // that is not a d0_2, nothing is updated.
        val binding = withMainContext {
            binding ?: return@withMainContext null
        } ?: return

        val row = withMainContext {
            binding.gridContainer.adapter?.get(0) as? androidx.leanback.widget.d0_2
        } ?: return

        withMainContext {
            notifyAdapter(action)
        }

        // May be null when no grid position was saved yet
        val selectedPosition: Int? = viewModel.savedStateHandle["selected_grid_pos"]

        when (action) {

            is VodUiState.Showing -> {
                withMainContext {
                    binding.searchBar.titleText = currentTitle
                    binding.gridContainer.adapter = row.adapter
                    binding.gridContainer.requestFocus()
                }

                // Observe focusState changes
                yh.c0_2.l(
                    viewModel.focusState,
                    ListState(scope, vodFragment, binding, selectedPosition, viewModel, null)
                )
            }

            VodUiState.Empty -> {
                withMainContext {
                    currentGridRow = row
                }

                focusEvents.send(FocusEvent.RESET)

                // Live and Movies each pick three root flows, and listOfNotNull drops the absent
                // ones; Series throws IllegalStateException after the reset has already been sent.
                val flows = when (contentType()) {
                    ContentType.Live -> listOfNotNull(
                        rootState.channelFlows.favorites,
                        rootState.channelFlows.recents,
                        rootState.channelFlows.continueWatching
                    )
                    ContentType.Movies -> listOfNotNull(
                        rootState.vodFlows.favorites,
                        rootState.vodFlows.recents,
                        rootState.vodFlows.continueWatching
                    )
                    ContentType.Series -> error("")
                }
                // combine emits only after every chosen flow has emitted once, and it keeps the
                // order favorites, recents, continue watching.
                yh.c0_2.l(combine(flows) { it.toList() }, UpdateCurrentItems(vodFragment, null))
            }

            else -> Unit
        }
    }
}
