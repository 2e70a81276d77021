package fr.selleren.atv.scenes.vod_details

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.fragment.app.x_2
import androidx.leanback.widget.b_2
import androidx.leanback.widget.d0_2
import androidx.leanback.widget.d1_2
import app.ui.BindingFragment
import base.MainContext
import bundles.BundleReader
import com.zalsavia.ipflix.mobile.PlaybackCheckpoint
import com.bumptech.glide.c_2
import config.AppConfig
import configimpl.DefaultAppConfig
import app.ui.binding.PlayerBaseBinding as FragmentVodPlayerBinding
import ids.ContentRefs
import imageloading.DefaultImageLoader
import imageloading.ImageLoaders
import indicators.WhichIndicator
import injection.Injection
import java.lang.reflect.Array as ReflectArray
import kotlin.jvm.internal.j_2
import kotlin.reflect.KClass
import mappers.ChannelStateMapper
import model.NumericKey
import model.QueryParameters
import model.TextKey
import model.VodCategory
import org.kodein.type.generic
import app.player.PlayerController as PlaybackController
import presenters.HorizontalItemPresenter
import presenters.VerticalItemPresenter
import protect.strings.runtime.codec.lookup.support.StringDecoder
import providers.ProviderType
import routes.CategoryRoute
import routes.ChannelRoute
import routes.DetailsRoute
import routes.EpisodesRoute
import routes.HomeRoute
import routes.ParametersRoute
import routes.PlaylistRoute
import routes.ProviderLoginRoute
import routes.ReturnTargetHolder
import routes.SearchRoute
import routes.SettingsRoute
import routes.TrailerRoute
import routes.VodPlayerRoute
import app.movie.MovieSource
import sources.SeriesSource
import sources.VodSource
import tasks.Extensions
import tasks.TaskDispatchers
import tasks.TaskScope
import vodplayer.BackdropJob
import vodplayer.ChannelFlowCollectJob
import vodplayer.ControlsAutoHideJob
import vodplayer.EpisodesCollectJob
import vodplayer.FocusWatchJob
import vodplayer.InitialLoadJob
import vodplayer.MetadataCollectJob
import vodplayer.OverlayCollectJob
import vodplayer.PlayerInitJob
import vodplayer.ProgressCollectJob
import vodplayer.SliderCollectJob
import vodplayer.TracksCollectJob
import vodplayer.ViewModelProviderJob
import vodplayer.VodPlayerBackCallback
import app.vod.details.VodPlayerBindingInflater
import vodplayer.VodPlayerClickListener
import vodplayer.VodPlayerKeyInterceptor
import vodplayer.VodPlayerViewModel
import vodplayer.VodSliderListener

class VodPlayerFragment : BindingFragment<FragmentVodPlayerBinding>(VodPlayerBindingInflater) {

    var playbackController: PlaybackController? = null

    val viewModel: VodPlayerViewModel by viewModels()
    val settings: AppConfig by Extensions.lazyInstance(Injection.container.injector(), generic<AppConfig>())

    init {
        b_2.h
    }

    val verticalRowsAdapter = b_2(VerticalItemPresenter())
    val horizontalRowsAdapter = b_2()

    var currentState = WhichIndicator.None
    var previousState = WhichIndicator.None

    val backPressCallback = VodPlayerBackCallback(this)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        c_2.b(requireContext().applicationContext).a()

        val applicationContext = requireContext().applicationContext
        (ImageLoaders.get(applicationContext) as DefaultImageLoader).memoryCache()?.let {
            it.strongCache.clear()
            it.weakCache.clear()
        }

        playbackController = PlaybackController(true)
    }

    override fun onDestroy() {
        PlaybackCheckpoint.destroy(this)

        playbackController?.stop()
        playbackController?.release()
        playbackController = null

        super.onDestroy()
    }

    override fun onPause() {
        PlaybackCheckpoint.suspend(this)

        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        playbackController?.let {
            it.progressTracker.pause()
            if (viewModel.existingChannel.value != null) {
                // the view model is read here without using the result
                viewModel
            }
        }

        super.onPause()
    }

    override fun onResume() {
        PlaybackCheckpoint.start(this)

        super.onResume()

        playbackController?.let {
            PlaybackCheckpoint.resumePlayer(this, it.player)
        }

        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun onStart() {
        super.onStart()

        playbackController?.let {
            PlaybackCheckpoint.resumePlayer(this, it.player)
        }
    }

    override fun onStop() {
        super.onStop()

        playbackController?.also {
            PlaybackCheckpoint.pause(this)
        }
    }

    override suspend fun onLoad(scope: TaskScope) {
        val vm = MainContext.withMainContext(ViewModelProviderJob(this, null)) as VodPlayerViewModel

        val dispatcher = TaskDispatchers.main
        j_2.O(scope, dispatcher, null, PlayerInitJob(this, null), 2)
        j_2.O(scope, dispatcher, null, MetadataCollectJob(this, vm, null), 2)
        j_2.O(scope, dispatcher, null, EpisodesCollectJob(this, vm, null), 2)
        j_2.O(scope, dispatcher, null, ProgressCollectJob(this, vm, null), 2)
        j_2.O(scope, dispatcher, null, TracksCollectJob(this, vm, null), 2)
        j_2.O(scope, dispatcher, null, OverlayCollectJob(this, vm, null), 2)
        j_2.O(scope, dispatcher, null, FocusWatchJob(this, null), 2)
        j_2.O(scope, dispatcher, null, ControlsAutoHideJob(this, null), 2)
        j_2.O(scope, dispatcher, null, SliderCollectJob(this, vm, null), 2)

        val channelFlow = Extensions.distinctFlow(
            Extensions.mapFlow(vm.currentChannel, ChannelStateMapper(null, this, 7))
        )
        j_2.O(scope, dispatcher, null, ChannelFlowCollectJob(channelFlow, this, null), 2)
        j_2.O(scope, dispatcher, null, BackdropJob(this, null), 2)
    }

    override fun onBindingCreated(binding: FragmentVodPlayerBinding) {
        val blackBackground = ColorDrawable(Color.BLACK)
        val layout = binding.container
        layout.background = blackBackground

        val vm = viewModel

        // Resolves the navigation arguments into the player route
        val navController = j_2.A(this)
        val bundle = navController.currentEntry()?.arguments() ?: j_2.i()
        val routeClass: KClass<*> = VodPlayerRoute::class
        val route: Any
        if (routeClass == ParametersRoute::class) {
            val previousEntry = navController.previousEntry()!!
            val parameters = previousEntry.savedState()
                .get<QueryParameters>(ReflectArray.get(strings, 6).toString())!!
            val target = previousEntry.savedState()
                .get<ReturnTargetHolder>(ReflectArray.get(strings, 7).toString())!!.target()
            route = ParametersRoute(parameters, target)
        } else if (routeClass == HomeRoute::class) {
            route = HomeRoute
        } else if (routeClass == SettingsRoute::class) {
            route = SettingsRoute
        } else if (routeClass == ProviderLoginRoute::class) {
            val provider = bundle.getString(
                ReflectArray.get(strings, 8).toString(),
                ReflectArray.get(strings, 9).toString()
            )
            route = ProviderLoginRoute(ProviderType.valueOf(provider))
        } else {
            val isChannelRoute = routeClass == ChannelRoute::class
            val numericKeyType = ReflectArray.get(strings, 11).toString()
            val textKeyType = ReflectArray.get(strings, 12).toString()
            val keyTypeArg = ReflectArray.get(strings, 13).toString()
            val idArg = ReflectArray.get(strings, 14).toString()
            val keyValueArg = ReflectArray.get(strings, 15).toString()
            if (isChannelRoute) {
                val id = bundle.getString(idArg)!!
                val keyType = bundle.getString(keyTypeArg) ?: error("")
                // the key type is matched by hash first, then by value
                val keyTypeHash = keyType.hashCode()
                val key = if (keyTypeHash != -675582687) {
                    if (keyTypeHash != 1979694390 || keyType != numericKeyType) error("")
                    NumericKey(BundleReader.readLong(bundle, keyValueArg))
                } else {
                    if (keyType != textKeyType) error("")
                    TextKey(bundle.getString(keyValueArg)!!)
                }
                route = ChannelRoute(ContentRefs.of(id, key))
            } else {
                val isCategoryRoute = routeClass == CategoryRoute::class
                val categoryArg = ReflectArray.get(strings, 16).toString()
                if (isCategoryRoute) {
                    val id = bundle.getString(idArg)!!
                    val category = VodCategory.valueOf(bundle.getString(categoryArg)!!)
                    route = CategoryRoute(id, category)
                } else if (routeClass == DetailsRoute::class) {
                    val id = bundle.getString(idArg)!!
                    val keyType = bundle.getString(keyTypeArg) ?: error("")
                    val keyTypeHash = keyType.hashCode()
                    val key = if (keyTypeHash != -675582687) {
                        if (keyTypeHash != 1979694390 || keyType != numericKeyType) error("")
                        NumericKey(BundleReader.readLong(bundle, keyValueArg))
                    } else {
                        if (keyType != textKeyType) error("")
                        TextKey(bundle.getString(keyValueArg)!!)
                    }
                    val ref = ContentRefs.of(id, key)
                    val category = BundleReader.readCategory(bundle, categoryArg)
                    route = DetailsRoute(category, ref)
                } else if (routeClass == TrailerRoute::class) {
                    val id = bundle.getString(idArg)!!
                    val keyType = bundle.getString(keyTypeArg) ?: error("")
                    val keyTypeHash = keyType.hashCode()
                    val key = if (keyTypeHash != -675582687) {
                        if (keyTypeHash != 1979694390 || keyType != numericKeyType) error("")
                        NumericKey(BundleReader.readLong(bundle, keyValueArg))
                    } else {
                        if (keyType != textKeyType) error("")
                        TextKey(bundle.getString(keyValueArg)!!)
                    }
                    val ref = ContentRefs.of(id, key)
                    val category = BundleReader.readCategory(bundle, categoryArg)
                    route = TrailerRoute(category, ref)
                } else if (routeClass == VodPlayerRoute::class) {
                    val id = bundle.getString(idArg)!!
                    val keyType = bundle.getString(keyTypeArg) ?: error("")
                    val keyTypeHash = keyType.hashCode()
                    val key = if (keyTypeHash != -675582687) {
                        if (keyTypeHash != 1979694390 || keyType != numericKeyType) error("")
                        NumericKey(BundleReader.readLong(bundle, keyValueArg))
                    } else {
                        if (keyType != textKeyType) error("")
                        TextKey(bundle.getString(keyValueArg)!!)
                    }
                    val ref = ContentRefs.of(id, key)
                    val category = BundleReader.readCategory(bundle, categoryArg)
                    val deepLink = java.lang.Boolean.parseBoolean(
                        bundle.getString(
                            ReflectArray.get(strings, 17).toString(),
                            ReflectArray.get(strings, 18).toString()
                        )
                    )
                    route = VodPlayerRoute(ref, category, deepLink)
                } else if (routeClass == PlaylistRoute::class) {
                    route = PlaylistRoute(BundleReader.readLong(bundle, ReflectArray.get(strings, 19).toString()))
                } else if (routeClass == EpisodesRoute::class) {
                    val id = bundle.getString(idArg)!!
                    val keyType = bundle.getString(keyTypeArg) ?: error("")
                    val keyTypeHash = keyType.hashCode()
                    val key = if (keyTypeHash != -675582687) {
                        if (keyTypeHash != 1979694390 || keyType != numericKeyType) error("")
                        NumericKey(BundleReader.readLong(bundle, keyValueArg))
                    } else {
                        if (keyType != textKeyType) error("")
                        TextKey(bundle.getString(keyValueArg)!!)
                    }
                    route = EpisodesRoute(ContentRefs.of(id, key))
                } else if (routeClass != SearchRoute::class) {
                    error(
                        ReflectArray.get(strings, 21).toString() + VodPlayerRoute::class +
                            ReflectArray.get(strings, 22).toString()
                    )
                } else {
                    route = SearchRoute
                }
            }
        }

        val args = route as VodPlayerRoute
        if (!vm.loaded) {
            if (vm.prefs == null) {
                val source = when (args.category.ordinal) {
                    0 -> Extensions.direct(Injection.container)
                        .instance(generic<MovieSource>(), null) as VodSource
                    1 -> Extensions.direct(Injection.container)
                        .instance(generic<SeriesSource>(), null) as VodSource
                    2 -> error("")
                    else -> throw x_2(null as Any?)
                }
                vm.prefs = source
            }

            vm.loaded = true

            j_2.O(Extensions.scopeOf(vm), TaskDispatchers.main, null, InitialLoadJob(args, vm, null), 2)
        }

        val bufferingMode = if ((settings as DefaultAppConfig).bufferingSetting.isEnabled()) 2 else 0

        binding.playerView.setShowBuffering(bufferingMode)
        binding.horizontalGrid.apply {
            isFocusable = false
            isFocusableInTouchMode = false
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            adapter = d0_2(horizontalRowsAdapter, d1_2(HorizontalItemPresenter()))
        }
        binding.verticalGrid.apply {
            adapter = d0_2(verticalRowsAdapter, null)
        }

        playbackController?.attach(binding.playerView)

        binding.backButton.setOnClickListener(VodPlayerClickListener(this, 0))
        binding.audioButton.setOnClickListener(VodPlayerClickListener(this, 1))
        binding.subtitlesButton.setOnClickListener(VodPlayerClickListener(this, 2))
        binding.verticalGrid.setOnUnhandledKeyListener(VodPlayerKeyInterceptor(this))

        binding.slider.setOnSlide(VodSliderListener(this, 0))
        binding.slider.setOnClick(VodSliderListener(this, 1))

        binding.nextButton.setOnClickListener(VodPlayerClickListener(this, 3))
        binding.previousButton.setOnClickListener(VodPlayerClickListener(this, 4))

        layout.setDispatcherInterceptor(VodPlayerKeyInterceptor(this))
    }

    override fun onBindingDestroyed(binding: FragmentVodPlayerBinding) {
        binding.container.setDispatcherInterceptor(null)
        binding.slider.setOnClick(null)
        binding.slider.setOnSlide(null)
    }

    companion object {
        // Decoded string table used by the fragment
        private val strings: Array<String?>

        init {
            val encoded = arrayOf(
                "HAX-e6873a240c3ad4fd2e4dedf939f7aa8d",
                "HAX-1c99aa52f11d609f640f63385096bc69bb11a2ae5fa10201ddf1edb34ff2c50ca12a26e0f522eb33c4e9de6690a6941dd6ea5d67c9cfaff41ccab6bd5b8e41da",
                "HAX-9e4667b6135fcb9c60aef71434213aada58b1ef0958130080e2c007bd614c97a5c58d54c7c309193077cf5791675b62458b39c48b082b278759276b92c4b4b61a4c9ac027d918569c89ec7250fddf07766fa26de1120c79306ed30a1150bd64ba5ceae35ba744fe94737243a3a878327",
                "HAX-f7a6cc07b6dafc2e22c00ccbc6519956",
                "HAX-1a6c5aeaff0fe1dacfc4dcefeeea3a556e991ef0de93c342df815a521a3d875c683b9d0ac8ef05e73a8cff25ab43711c",
                "HAX-18e0aba8081e1683dc6d7d04b8b50359b6d72db0b6618c7922e63a0e7ca63314c340defb8f25517c53ab9fbae191ca13",
                "HAX-fb4384b07208b9fb9473d5f5b9621409", "HAX-0152b8e423b3126f12b1c9c00c4aef08",
                "HAX-edf5d3d1c3a55edb1b9a02bb80f14b6d", "HAX-1b11e58d566918ee5f47429863d9922b",
                "HAX-645be7095ad1c0b2f6d992fdd515b91c", "HAX-44bea72a89d88c780e5ed2a4ca4c0fa9",
                "HAX-75820045468828a8ec5a183c339bdc23", "HAX-08e9284688367fa22755a8efdbd86f98",
                "HAX-6e878bbb6caea0856e2df874e9fd50c0", "HAX-96aed412e5c0c9884823bad8c5ea24af",
                "HAX-e50009ec5cc94b09a77a4cfe8a313304", "HAX-eef1f2c27cd36218711e55b03c718c50",
                "HAX-cffc7291ebc92638d3bbb08e422b1004", "HAX-38dc85fd756a6aebabc21917ab2a3c85",
                "HAX-c08e7d9deff14d32cae3869fedbb854f",
                "HAX-1c23c272a29b5b88a0cfd83f51044d2c79d3b6933c43d3968b2a4b46e11811b3",
                "HAX-7cf1c24a5842b021c0d2dbe39c4549a9"
            )
            val decoded = arrayOfNulls<String>(23)
            decoded[1] = StringDecoder.decode(encoded[1])
            decoded[9] = StringDecoder.decode(encoded[9])
            decoded[13] = StringDecoder.decode(encoded[13])
            decoded[19] = StringDecoder.decode(encoded[19])
            decoded[18] = StringDecoder.decode(encoded[18])
            decoded[16] = StringDecoder.decode(encoded[16])
            decoded[8] = StringDecoder.decode(encoded[8])
            decoded[17] = StringDecoder.decode(encoded[17])
            decoded[0] = StringDecoder.decode(encoded[0])
            decoded[10] = StringDecoder.decode(encoded[10])
            decoded[22] = StringDecoder.decode(encoded[22])
            decoded[7] = StringDecoder.decode(encoded[7])
            decoded[21] = StringDecoder.decode(encoded[21])
            decoded[5] = StringDecoder.decode(encoded[5])
            decoded[14] = StringDecoder.decode(encoded[14])
            decoded[6] = StringDecoder.decode(encoded[6])
            decoded[3] = StringDecoder.decode(encoded[3])
            decoded[12] = StringDecoder.decode(encoded[12])
            decoded[11] = StringDecoder.decode(encoded[11])
            decoded[20] = StringDecoder.decode(encoded[20])
            decoded[4] = StringDecoder.decode(encoded[4])
            decoded[15] = StringDecoder.decode(encoded[15])
            decoded[2] = StringDecoder.decode(encoded[2])
            strings = decoded
        }
    }
}
