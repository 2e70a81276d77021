package fr.selleren.atv.scenes.live.fragments.top_pane

import androidx.leanback.widget.b_2
import androidx.leanback.widget.d0_2
import androidx.leanback.widget.l_2
import app.ui.BindingFragment
import app.ui.PlaybackLevel
import app.ui.installFocusDecoration
import app.ui.withMainContext
import i2.InjectionHolder
import app.movie.createScreenMetrics
import app.data.ContentFilter
import app.livetv.pane.OtherSourcesInflater
import app.livetv.pane.ensureSourcesLoaded
import app.livetv.pane.sourcesCollectBlock
import app.livetv.pane.sourcesMainBlock
import org.kodein.type.c_2
import org.kodein.type.i_2
import org.kodein.type.p_2
import app.settings.actions.ActionItem
import app.settings.actions.HeaderItem
import app.ui.lambdas.DelegatingFunction1
import app.settings.binding.ImageTextItemDelegate
import app.settings.binding.SubtitleItemDelegate
import app.ui.binding.GridViewBinding
import yh.FlowUtils
import yh.z_2

class OtherSourcesFragment() :
    BindingFragment<GridViewBinding>(OtherSourcesInflater) {

  private val adapter = b_2()

  private val repo: ContentFilter by FlowUtils.injected(InjectionHolder.provider.container(),
      c_2(org.kodein.type.generic<ContentFilter>() as i_2<ContentFilter>,
      ContentFilter::class.java))

  // Loads the view model, then collects the sources derived from its state.
  override suspend  fun onLoad(scope: z_2) {
    val res = withMainContext(sourcesMainBlock(this))

    val vm = res.value
    val flow1 = vm.seekHolder.state

    val delta = (FlowUtils.switchMapWith(sourcesCollectBlock(this, res), flow1))
    FlowUtils.collectWith(delta, ensureSourcesLoaded(this))
  }

  override fun onBindingCreated(root: GridViewBinding) {
    val vg = root.gridView
    installFocusDecoration(vg, PlaybackLevel.Y, createScreenMetrics(16))
    val l = l_2()
    l.c(HeaderItem::class.java, SubtitleItemDelegate())
    l.c(ActionItem::class.java, ImageTextItemDelegate())
    vg.setAdapter(d0_2(adapter, l))
    vg.setOnExitListener(DelegatingFunction1(this, 19))
  }

  override fun onBindingDestroyed(root: GridViewBinding) {
    adapter.d()
  }
}
