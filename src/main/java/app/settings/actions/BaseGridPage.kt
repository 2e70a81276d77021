package app.settings.actions

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import app.movie.dp
import app.ui.binding.VerticalGridBindingBase
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool as GridConfig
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
import app.ui.installFocusDecoration

abstract class BaseGridPage : BindingFragment<VerticalGridBindingBase>(GridInflater) {

    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val adapter: ArrayObjectAdapter = ArrayObjectAdapter(PRESENTER_SELECTOR)

    override fun onBindingCreated(binding: VerticalGridBindingBase) {
        val gridView = binding.gridView
        installFocusDecoration(gridView, PlaybackLevel.Y, resourceHelper.toRoundedPx(48.dp))
        gridView.itemAnimator = null
        gridView.adapter = ItemBridgeAdapter(adapter, null)
        val dp = 8.dp
        val density = this.resourceHelper
        gridView.setVerticalSpacing(density.toRoundedPx(dp))
        val dp2 = 48.dp
        val px = density.toRoundedPx(dp2)
        val dp3 = 27.dp
        val px2 = density.toRoundedPx(dp3)
        val dp4 = 48.dp
        gridView.setPadding(0, px, px2, density.toRoundedPx(dp4))
    }

    fun launchAction(function: suspend () -> Unit) {
        lifecycleScope.launch(Dispatchers.Default, block = RetryCoroutine(function, this))
    }

    override suspend fun onLoad(coroutineScope: CoroutineScope) {
        super.onLoad(coroutineScope)
        invalidate(coroutineScope)
        coroutineScope.launch(Dispatchers.Default, block = GridLoadJob(this))
        coroutineScope.launch(Dispatchers.Default, block = GridUpdateJob(this))
    }

    /** The rows of the page; by default those of [fetchItems]. */
    open suspend fun getItems(): List<Any?> = fetchItems()

    /** The rows of the page, for pages that build them here rather than in [getItems]. */
    open suspend fun fetchItems(): List<Any> = emptyList()

    /** Runs each time the page is shown, before its rows load; pages start their loaders here. */
    open suspend fun invalidate(scope: CoroutineScope) {
    }

    /** Loads the rows again. */
    suspend fun loadItems(): List<Any> = getItems().filterNotNull()

    /** Asks for the rows to be loaded again and shown. */
    fun reload() {
        reloads.value = reloads.value + 1
    }

    /** Shows the page's rows again. */
    open suspend fun refresh() = reload()

    /** Leaves the page. */
    fun finish() {
        parentFragmentManager.popBackStack()
    }

    /** Incremented by [reload]; [GridLoadJob] reloads the rows on each change. */
    val reloads: MutableStateFlow<Int> = MutableStateFlow(0)

    companion object {

        val PRESENTER_SELECTOR: ClassPresenterSelector = ClassPresenterSelector().apply {
            addClassPresenter(ToggleItem::class.java, ToggleItemDelegate())
            addClassPresenter(ChevronItem::class.java, ChevronItemDelegate())
            addClassPresenter(OptionHeader::class.java, SubtitleItemDelegate())
            addClassPresenter(OptionGroup::class.java, PickerItemDelegate())
            addClassPresenter(ActionItem::class.java, ImageTextItemDelegate())
            addClassPresenter(InputItem::class.java, ErrorItemDelegate())
            addClassPresenter(SplitItem::class.java, DualCardItemDelegate())
            addClassPresenter(CaptionItem::class.java, TitleItemDelegate())
            addClassPresenter(SliderItem::class.java, KeyItemDelegate())
        }

        val RECYCLED_VIEW_POOL: GridConfig = GridConfig().apply { setMaxRecycledViews(0, 4) }
    }
}

/** Runs [job], a one-argument suspend lambda class (its argument the continuation), as [BaseGridPage.launchAction] does. */
@Suppress("UNCHECKED_CAST")
fun BaseGridPage.launchJob(job: Function1<*, *>) {
    launchAction(job as suspend () -> Unit)
}
