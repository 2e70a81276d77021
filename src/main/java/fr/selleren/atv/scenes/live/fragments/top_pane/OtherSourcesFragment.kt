/*
 * Shows a grid of header and action items in a pane, driven by a view model's seek-hold state
 * flow. onLoad first resolves the view model on the main context, then maps each state value
 * through a block and collects the results. onBindingCreated connects the fragment's single
 * adapter to the grid, and onBindingDestroyed empties that adapter.
 */
package fr.selleren.atv.scenes.live.fragments.top_pane

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ClassPresenterSelector
import app.ui.BindingFragment
import app.ui.PlaybackLevel
import app.ui.installFocusDecoration
import app.ui.withMainContext
import app.di.inject
import app.movie.Dimension
import app.data.ContentFilter
import app.livetv.pane.OtherSourcesInflater
import app.livetv.pane.ensureSourcesLoaded
import app.livetv.pane.sourcesCollectBlock
import app.livetv.pane.sourcesMainBlock
import app.livetv.pane.PaneExitListener
import app.data.PlaylistStore
import kotlinx.coroutines.flow.mapLatest
import app.settings.actions.ActionItem
import app.settings.actions.HeaderItem
import app.settings.binding.ImageTextItemDelegate
import app.settings.binding.SubtitleItemDelegate
import app.ui.binding.GridBaseBinding as GridViewBinding
import kotlinx.coroutines.CoroutineScope

class OtherSourcesFragment() :
    BindingFragment<GridViewBinding>(OtherSourcesInflater) {

  /**
   * One adapter outlives each binding, so onBindingDestroyed clears it and onBindingCreated
   * reattaches it.
   */
  internal val adapter = ArrayObjectAdapter()

  /** The stored playlists, for the headers. */
  val viewModel: Lazy<Any> = lazy { inject<PlaylistStore>().value }

  private val repo: ContentFilter by inject()

  // Loads the view model, then collects the sources derived from its state.
  override suspend  fun onLoad(scope: CoroutineScope) {
    val res = withMainContext(sourcesMainBlock(this))

    val vm = res.value
    val flow1 = vm.seekHolder.seekHoldedState

    // mapLatest cancels the block still running for an older state as soon as a newer state
    // arrives, so only the latest state's result reaches collect.
    val delta = flow1.mapLatest(sourcesCollectBlock(this, res))
    // collect suspends until the flow ends or the scope is cancelled.
    delta.collect(ensureSourcesLoaded(this))
  }

  override fun onBindingCreated(root: GridViewBinding) {
    val vg = root.gridView
    installFocusDecoration(vg, PlaybackLevel.Y, resolveInt(Dimension(16f)))
    // The selector chooses a presenter from the item's class: HeaderItem rows use
    // SubtitleItemDelegate and ActionItem rows use ImageTextItemDelegate.
    val l = ClassPresenterSelector()
    l.addClassPresenter(HeaderItem::class.java, SubtitleItemDelegate())
    l.addClassPresenter(ActionItem::class.java, ImageTextItemDelegate())
    vg.setAdapter(ItemBridgeAdapter(adapter, l))
    vg.setOnExitListener(PaneExitListener(this, 19))
  }

  override fun onBindingDestroyed(root: GridViewBinding) {
    // Clearing drops the old items, so a later binding starts from an empty grid.
    adapter.clear()
  }
}
