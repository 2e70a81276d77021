package fr.selleren.atv.scenes.root.live

import android.content.Context
import androidx.lifecycle.ViewModel
import bi.BlockFlow
import bi.EmptySet
import bi.EpgCacheHolder
import cf.FlowUtils
import i2.InjectionHolder
import app.data.ChannelEpgQueryDao
import app.data.ItemLoader
import mc.ChannelsSource
import mc.ItemRepository
import app.home.CategoryRowFactory
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import app.home.ui.ChannelFilterLoader
import app.home.ui.GridMode
import app.home.ui.LiveTvRefresher
import app.home.ui.LiveTvState
import app.home.ui.LoadingState
import app.home.ui.MapValuesCollector
import ua.NoneAction
import yh.Extensions
import ze.DefaultSource

class RootLiveTvViewModel : ViewModel() {

    // Each dependency is resolved lazily from the global container.
    private val liveTvRepository: ItemLoader by Extensions.instance(
        InjectionHolder.kodein.provider(),
        GenericJVMTypeTokenDelegate(
            org.kodein.type.generic<ItemLoader>() as JVMTypeToken<ItemLoader>,
            ItemLoader::class.java,
        ),
    )
    internal val epgRepository: ChannelEpgQueryDao by Extensions.instance(
        InjectionHolder.kodein.provider(),
        GenericJVMTypeTokenDelegate(
            org.kodein.type.generic<ChannelEpgQueryDao>() as JVMTypeToken<ChannelEpgQueryDao>,
            ChannelEpgQueryDao::class.java,
        ),
    )
    private val channelsSource: ChannelsSource by Extensions.instance(
        InjectionHolder.kodein.provider(),
        GenericJVMTypeTokenDelegate(
            org.kodein.type.generic<ChannelsSource>() as JVMTypeToken<ChannelsSource>,
            ChannelsSource::class.java,
        ),
    )
    private val context: Context by Extensions.instance(
        InjectionHolder.kodein.provider(),
        GenericJVMTypeTokenDelegate(
            org.kodein.type.generic<Context>() as JVMTypeToken<Context>,
            Context::class.java,
        ),
    )
    val liveTvNavigator = CategoryRowFactory()

    val channelsFlow = Extensions.transformFlow(
        ChannelFilterLoader(this),
        (channelsSource as ItemRepository).channels,
    )

    val uiState = FlowUtils.mutableStateOf(LoadingState)

    val currentState = run {
        val updates = Extensions.transformFlow(MapValuesCollector(), BlockFlow(LiveTvRefresher(this)))
        val scope = Extensions.viewModelScope(this)
        val start = NoneAction.start
        val initial = LiveTvState(GridMode.Rows, "", DefaultSource, EmptySet)
        // Shares the mapped updates as a state that starts from the empty rows layout.
        val sharing = Extensions.configureSharing(updates)
        val state = FlowUtils.mutableStateOf(initial)
        Extensions.launchSharing(scope, sharing.context, sharing.upstream, state, start, initial)
        EpgCacheHolder(state)
    }
}
