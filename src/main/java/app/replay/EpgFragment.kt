package app.replay

import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.SinglePresenterSelector
import androidx.navigation.fragment.findNavController
import app.home.HomeFragment
import app.home.Titled
import app.movie.ChannelId
import app.movie.ContentType
import app.movie.Group
import app.movie.NumericIdentifierValue
import app.movie.PlaylistIdentifier
import app.movie.StringIdentifierValue
import app.navigation.BookmarkAction
import app.navigation.ErrorAction
import app.navigation.FileAction
import app.navigation.IdleAction
import app.navigation.LoadingAction
import app.navigation.NoneAction
import app.navigation.ParcelableEpg
import app.navigation.PlayAction
import app.navigation.PlaybackAction
import app.navigation.PositionAction
import app.navigation.ResumeAction
import app.navigation.ScreenAction
import app.navigation.SelectAction
import app.settings.actions.PlaylistTarget
import app.ui.BindingFragment
import app.ui.Direction
import fr.selleren.atv.databinding.FragmentEpgBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class EpgFragment :
    BindingFragment<FragmentEpgBinding>(FragmentEpgBinding::inflate), Titled {

    private val viewModel: EpgViewModel by fragmentViewModel()
    private val pageIndex = MutableStateFlow(0)
    private val isLoading = flowOf(false)
    val isRefreshing: MutableStateFlow<Boolean?> = MutableStateFlow<Boolean?>(false)

    private val selectedChannel = MutableStateFlow<StreamChannel?>(null)
    private val selectedProgram = MutableStateFlow<StreamProgram?>(null)
    private val focusRunnable = Runnable { requestContentFocus() }
    private val epgRowsAdapter = ArrayObjectAdapter()
    private val dateRowsAdapter = ArrayObjectAdapter()
    private val selectedGroupState = MutableStateFlow<Group?>(null)

    override suspend fun onLoad(scope: CoroutineScope) {
        super.onLoad(scope)
        val vm = viewModel.loadEpgState()
        scope.launch(Dispatchers.Main) {
            viewModel.observeStreams()
        }
        scope.launch(Dispatchers.Main) {
            viewModel.observeReplayStreams()
        }
        scope.launch(Dispatchers.Main) {
            viewModel.observeVisibleEpgStreams()
        }
        scope.launch(Dispatchers.Main) {
            viewModel.observeSchedule()
        }
        scope.launch(Dispatchers.Main) {
            vm.observeStateChanges()
        }
        scope.launch(Dispatchers.Main) {
            vm.observeChannels()
        }
        scope.launch(Dispatchers.Main) {
            viewModel.observeSelected()
        }
    }

    override fun onBindingCreated(binding: FragmentEpgBinding) {
        binding.rootLayout.setOnGainFocus { binding.rightGrid.requestFocus() }
        val groups = binding.leftGrid
        groups.setSaveChildrenPolicy(BaseGridView.SAVE_ON_SCREEN_CHILD)
        val grid = binding.rightGrid
        grid.setSaveChildrenPolicy(BaseGridView.SAVE_ON_SCREEN_CHILD)
        binding.frame.viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
        focusListener.onGlobalFocusChanged(null, null)

        groups.adapter = TabsRowAdapter(
            HomeFragment.sharedViewPool,
            epgRowsAdapter,
            groupsPresenterSelector()
        )

        groups.itemAnimator = null
        groups.windowAlignment = BaseGridView.WINDOW_ALIGN_HIGH_EDGE
        groups.itemAlignmentOffsetPercent = 50.0f
        groups.windowAlignmentOffsetPercent = 50.0f

        grid.adapter = ItemBridgeAdapter(
            dateRowsAdapter,
            SinglePresenterSelector(
                DateHeaderPresenter(
                    onDateClick = {

                    },
                    selectedGroup = selectedGroupState,
                )
            )
        )
        grid.setOnExitListener { direction ->
            if (direction == Direction.Left) {
                binding.leftGrid.requestFocus()
            }
        }
    }

    override fun onBindingDestroyed(binding: FragmentEpgBinding) =
        with(binding) {
            CollectionUtils.clearAdapter(leftGrid)
            CollectionUtils.clearAdapter(rightGrid)
            binding.frame.viewTreeObserver.removeOnGlobalFocusChangeListener(focusListener)
        }

    override fun requestContentFocus() {
        binding?.rightGrid?.requestFocus()
    }

    override val selectedIndex: StateFlow<Int?> = pageIndex

    override val loading: Flow<Boolean?> = isLoading

    override fun handleBack(): Boolean = false

    private val focusListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, _ ->
        isRefreshing.value = binding?.frame?.hasFocus() == true
    }

    companion object {

        @JvmStatic
        private fun parseRoute(fragment: EpgFragment): ResumeAction {
            val navController = fragment.findNavController()
            val bundle = navController.currentBackStackEntry?.arguments ?: bundleOf()
            return when (ResumeAction::class) {
                PlayAction::class -> {
                    val previousEntry = navController.previousBackStackEntry!!
                    PlayAction(
                        channelId = previousEntry.savedStateHandle.get<ChannelId>("channel_id")!!,
                        epg = previousEntry.savedStateHandle.get<ParcelableEpg>("epg")!!.toEpg()
                    )
                }
                IdleAction::class -> { IdleAction }
                LoadingAction::class -> { LoadingAction }
                SelectAction::class -> {
                    SelectAction(
                        playlistTarget = bundle.getString("root_page", "Root").let {
                            PlaylistTarget.valueOf(it)
                        }
                    )
                }
                ErrorAction::class -> {
                    ErrorAction(
                        video = PlaylistIdentifier(
                            playlistId = bundle.getString("playlist_id")!!,
                            providerId = bundle.getString("provider_type").let {
                                when(it) {
                                    "XtreamId" -> {
                                        NumericIdentifierValue(CommonUtils.getLongFromBundle(bundle, "provider_id"))
                                    }
                                    "OneStreamId" -> {
                                        StringIdentifierValue(bundle.getString("provider_id")!!)
                                    }
                                    else -> throw IllegalStateException("")
                                }
                            }
                        )
                    )
                }
                FileAction::class -> {
                    FileAction(
                        playlistId = bundle.getString("playlist_id")!!,
                        contentType = bundle.getString("type")!!.let {
                            ContentType.valueOf(it)
                        }
                    )
                }
                BookmarkAction::class -> {
                    BookmarkAction(
                        providerId = PlaylistIdentifier(
                            playlistId = bundle.getString("playlist_id")!!,
                            providerId = bundle.getString("provider_type").let {
                                when(it) {
                                    "XtreamId" -> {
                                        NumericIdentifierValue(CommonUtils.getLongFromBundle(bundle, "provider_id"))
                                    }
                                    "OneStreamId" -> {
                                        StringIdentifierValue(bundle.getString("provider_id")!!)
                                    }
                                    else -> throw IllegalStateException("")
                                }
                            }
                        ),
                        contentType = CommonUtils.getEnumFromBundle(bundle, "type")
                    )
                }
                ScreenAction::class -> {
                    ScreenAction(
                        providerId = PlaylistIdentifier(
                            playlistId = bundle.getString("playlist_id")!!,
                            providerId = bundle.getString("provider_type").let {
                                when(it) {
                                    "XtreamId" -> {
                                        NumericIdentifierValue(CommonUtils.getLongFromBundle(bundle, "provider_id"))
                                    }
                                    "OneStreamId" -> {
                                        StringIdentifierValue(bundle.getString("provider_id")!!)
                                    }
                                    else -> throw IllegalStateException("")
                                }
                            }
                        ),
                        contentType = CommonUtils.getEnumFromBundle(bundle, "type")
                    )
                }
                PlaybackAction::class -> {
                    PlaybackAction(
                        video = PlaylistIdentifier(
                            playlistId = bundle.getString("playlist_id")!!,
                            providerId = bundle.getString("provider_type").let {
                                when(it) {
                                    "XtreamId" -> {
                                        NumericIdentifierValue(CommonUtils.getLongFromBundle(bundle, "provider_id"))
                                    }
                                    "OneStreamId" -> {
                                        StringIdentifierValue(bundle.getString("provider_id")!!)
                                    }
                                    else -> throw IllegalStateException("")
                                }
                            }
                        ),
                        contentType = CommonUtils.getEnumFromBundle(bundle, "type"),
                        lastPlayback = bundle.getString("playback", "false").toBoolean()
                    )
                }
                PositionAction::class -> {
                    PositionAction(
                        id = CommonUtils.getLongFromBundle(bundle, "id")
                    )
                }
                ResumeAction::class -> {
                    ResumeAction(
                        video = PlaylistIdentifier(
                            playlistId = bundle.getString("playlist_id")!!,
                            providerId = bundle.getString("provider_type").let {
                                when(it) {
                                    "XtreamId" -> {
                                        NumericIdentifierValue(CommonUtils.getLongFromBundle(bundle, "provider_id"))
                                    }
                                    "OneStreamId" -> {
                                        StringIdentifierValue(bundle.getString("provider_id")!!)
                                    }
                                    else -> throw IllegalStateException("")
                                }
                            }
                        )
                    )
                }
                NoneAction::class -> {
                    NoneAction
                }
                else -> {
                    throw IllegalStateException("Missing case, class ${ResumeAction::class} not found")
                }
            } as ResumeAction
        }
    }
}
