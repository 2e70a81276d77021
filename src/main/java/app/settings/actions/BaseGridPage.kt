package app.settings.actions

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import core.dp
import app.ui.binding.VerticalGridBindingBase
import grid.GridConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.settings.binding.ChevronItemDelegate
import app.settings.binding.DualCardItemDelegate
import app.settings.binding.ErrorItemDelegate
import app.settings.binding.ImageTextItemDelegate
import app.settings.binding.KeyItemDelegate
import app.settings.binding.PickerItemDelegate
import app.settings.binding.PlaceholderItemDelegate
import app.settings.binding.SubtitleItemDelegate
import app.settings.binding.TitleItemDelegate
import app.settings.binding.ToggleItemDelegate
import app.ui.BindingFragment
import app.ui.PlaybackLevel
import ui.installFocusDecoration

abstract class BaseGridPage : BindingFragment<VerticalGridBindingBase>(VerticalGridBindingBase::inflate) {

    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val adapter: ArrayObjectAdapter = ArrayObjectAdapter(PRESENTER_SELECTOR)

    override fun onBindingCreated(binding: VerticalGridBindingBase) {
        val gridView = binding.root
        installFocusDecoration(gridView, PlaybackLevel.Vertical, dp(48))
        gridView.itemAnimator = null
        gridView.adapter = ItemBridgeAdapter(adapter, null)
        val dp = dp(8)
        val density = this.resourceHelper
        gridView.setVerticalSpacing(density.toPxFromSp(dp))
        val dp2 = dp(48)
        val px = density.toPxFromSp(dp2)
        val dp3 = dp(27)
        val px2 = density.toPxFromSp(dp3)
        val dp4 = dp(48)
        gridView.setPadding(0, px, px2, density.toPxFromSp(dp4))
    }

    fun launchAction(function: suspend () -> Unit) {
        lifecycleScope.launch(Dispatchers.Default, block = LaunchActionJob(function, this))
    }

    override suspend fun onLoad(coroutineScope: CoroutineScope) {
        super.onLoad(coroutineScope)
        coroutineScope.launch(Dispatchers.Default, block = GridLoadJob(this))
        coroutineScope.launch(Dispatchers.Default, block = GridUpdateJob(this))
    }

    abstract suspend fun getItems(): List<ItemSpec>

    companion object {

        val PRESENTER_SELECTOR: ClassPresenterSelector = ClassPresenterSelector().apply {
            addClassPresenter(ToggleItem::class.java, ToggleItemDelegate())
            addClassPresenter(ChevronItem::class.java, ChevronItemDelegate())
            addClassPresenter(FilterNames::class.java, PlaceholderItemDelegate())
            addClassPresenter(OptionHeader::class.java, SubtitleItemDelegate())
            addClassPresenter(OptionGroup::class.java, PickerItemDelegate())
            addClassPresenter(ActionItem::class.java, ImageTextItemDelegate())
            addClassPresenter(InputItem::class.java, ErrorItemDelegate())
            addClassPresenter(SplitItem::class.java, DualCardItemDelegate())
            addClassPresenter(HeaderItem::class.java, TitleItemDelegate())
            addClassPresenter(SliderItem::class.java, KeyItemDelegate())
        }

        val RECYCLED_VIEW_POOL: GridConfig = GridConfig(4)
    }
}
