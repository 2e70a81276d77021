package app.vod.details

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import args.contentTypeArg
import args.longArg
import cards.HeaderPresenter
import cards.RowPresenter
import app.cards.TrackInfoBinder
import app.calralio.ItemSpec
import common.playlistIdOf
import app.movie.ContentType
import app.movie.Identifier
import app.movie.NumericIdentifierValue
import app.movie.StringIdentifierValue
import app.movie.dp
import app.ui.binding.AbstractImageGridBinding
import destinations.CategoriesDestination
import destinations.ContentDestination
import destinations.EpgDestination
import destinations.EpgParcel
import destinations.HomeDestination
import destinations.ItemDestination
import destinations.PlaylistDestination
import destinations.ProviderDestination
import destinations.RootDestination
import destinations.SearchDestination
import destinations.SettingsDestination
import destinations.VodDetailsDestination
import destinations.VodListDestination
import app.di.injection
import flows.MappedFlow
import fr.selleren.atv.scenes.vod_details.VodDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.kodein.di.direct
import org.kodein.di.instance
import app.data.MoviesRepository
import repository.SeriesRepository
import scenes.GridSpec
import scenes.RootPage
import app.ui.BindingFragment
import ui.getScreenSize
import app.ui.observeItems
import app.ui.withMainContext
import kotlin.reflect.KClass

class VodDetailsFragment : BindingFragment<AbstractImageGridBinding>(VodDetailsInflater) {

    val viewModel by viewModels<VodDetailsViewModel>()
    val adapter = ArrayObjectAdapter(ClassPresenterSelector().apply {
        addClassPresenter(HeaderItem::class.java, HeaderPresenter())
        addClassPresenter(TrackInfo::class.java, TrackInfoBinder())
        addClassPresenter(RowItem::class.java, RowPresenter())
        }
    )

    override fun onStop() {
        viewModel.isRefreshing = true
        viewModel.selectedSource?.cancel()
        viewModel.selection?.cancel()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        if (viewModel.isRefreshing) {
            val model = viewModel
            model.viewModelScope.launch(Dispatchers.Main) {
                RefreshItemJob(model)()
            }
        }
    }

    override suspend fun onLoad(scope: CoroutineScope) {
        super.onLoad(scope)
        val model = withMainContext { viewModel }
        val grid = binding?.grid
        val hasItems = if (grid != null) {
            MappedFlow(grid.observeItems(), 6).distinctUntilChanged()
        } else {
            flowOf(false)
        }
        val visibility = combine(hasItems, VodRowsFragment.isAttached) { first, second -> first || second }
        scope.launch(Dispatchers.Main) {
            DetailsViewJob(this@VodDetailsFragment)()
        }
        scope.launch(Dispatchers.Main) {
            CollectFlagJob(visibility, this@VodDetailsFragment)()
        }
        scope.launch(Dispatchers.Main) {
            VodDetailsStateCollector(model, this@VodDetailsFragment)()
        }
        scope.launch(Dispatchers.Main) {
            SeasonsFlowCollector(model, this@VodDetailsFragment)()
        }
    }

    override fun onBindingCreated(binding: AbstractImageGridBinding) {
        val model = viewModel
        val currentId = destination.id
        val currentState = destination
        if (!model.isLoading) {
            if (model.currentItem == null) {
                model.currentItem = when (currentState.type) {
                    ContentType.Series -> injection.direct.instance<SeriesRepository>()
                    ContentType.Movies -> injection.direct.instance<MoviesRepository>()
                    ContentType.Live -> error("")
                }
            }
            model.selection?.cancel()
            model.selection = model.viewModelScope.launch(Dispatchers.Main) {
                LoadVodDetailsJob(model, currentId)()
            }
        }
        binding.rightIcon.alpha = 0f
        binding.grid.adapter = ItemBridgeAdapter(adapter)
        val screenSize = requireContext().getScreenSize()
        val topPadding = (screenSize.height * 0.2).toInt()
        binding.grid.setPadding(0, topPadding, 0, 48.dp.toPixels())
    }

    // Builds this screen's destination from the navigation arguments, matching on the destination class.
    val destination: VodDetailsDestination
        get() {
            val navController = findNavController()
            val bundle: Bundle = navController.currentBackStackEntry?.arguments ?: bundleOf()
            val type: KClass<*> = VodDetailsDestination::class
            return when (type) {
                EpgDestination::class -> {
                    val entry = navController.previousBackStackEntry!!
                    val channelId = entry.savedStateHandle.get<Identifier>("channel_id")!!
                    val epg = entry.savedStateHandle.get<EpgParcel>("epg")!!.epg
                    EpgDestination(channelId, epg)
                }
                HomeDestination::class -> HomeDestination
                SearchDestination::class -> SearchDestination
                RootDestination::class -> {
                    RootDestination(bundle.getString("root_page", "Root").let { RootPage.valueOf(it) })
                }
                PlaylistDestination::class -> {
                    val playlistId = bundle.getString("playlist_id")!!
                    val providerId = when (bundle.getString("provider_type")) {
                        "XtreamId" -> NumericIdentifierValue(bundle.longArg("provider_id"))
                        "OneStreamId" -> StringIdentifierValue(bundle.getString("provider_id")!!)
                        else -> error("")
                    }
                    PlaylistDestination(playlistIdOf(playlistId, providerId))
                }
                CategoriesDestination::class -> {
                    val playlistId = bundle.getString("playlist_id")!!
                    val contentType = ContentType.valueOf(bundle.getString("type")!!)
                    CategoriesDestination(playlistId, contentType)
                }
                VodDetailsDestination::class -> {
                    val playlistId = bundle.getString("playlist_id")!!
                    val providerId = when (bundle.getString("provider_type")) {
                        "XtreamId" -> NumericIdentifierValue(bundle.longArg("provider_id"))
                        "OneStreamId" -> StringIdentifierValue(bundle.getString("provider_id")!!)
                        else -> error("")
                    }
                    val identifier = playlistIdOf(playlistId, providerId)
                    VodDetailsDestination(bundle.contentTypeArg("type"), identifier)
                }
                VodListDestination::class -> {
                    val playlistId = bundle.getString("playlist_id")!!
                    val providerId = when (bundle.getString("provider_type")) {
                        "XtreamId" -> NumericIdentifierValue(bundle.longArg("provider_id"))
                        "OneStreamId" -> StringIdentifierValue(bundle.getString("provider_id")!!)
                        else -> error("")
                    }
                    val identifier = playlistIdOf(playlistId, providerId)
                    VodListDestination(bundle.contentTypeArg("type"), identifier)
                }
                ContentDestination::class -> {
                    val playlistId = bundle.getString("playlist_id")!!
                    val providerId = when (bundle.getString("provider_type")) {
                        "XtreamId" -> NumericIdentifierValue(bundle.longArg("provider_id"))
                        "OneStreamId" -> StringIdentifierValue(bundle.getString("provider_id")!!)
                        else -> error("")
                    }
                    val identifier = playlistIdOf(playlistId, providerId)
                    val contentType = bundle.contentTypeArg("type")
                    val playback = bundle.getString("playback", "false").toBoolean()
                    ContentDestination(identifier, contentType, playback)
                }
                ItemDestination::class -> ItemDestination(bundle.longArg("id"))
                ProviderDestination::class -> {
                    val playlistId = bundle.getString("playlist_id")!!
                    val providerId = when (bundle.getString("provider_type")) {
                        "XtreamId" -> NumericIdentifierValue(bundle.longArg("provider_id"))
                        "OneStreamId" -> StringIdentifierValue(bundle.getString("provider_id")!!)
                        else -> error("")
                    }
                    ProviderDestination(playlistIdOf(playlistId, providerId))
                }
                SettingsDestination::class -> SettingsDestination
                else -> error("Missing case, class ${VodDetailsDestination::class} not found")
            } as VodDetailsDestination
        }

    companion object {
        @JvmField
        val gridSpec = GridSpec(3, 0)

        @JvmField
        val itemSpacing = ItemSpec(5)
    }
}
