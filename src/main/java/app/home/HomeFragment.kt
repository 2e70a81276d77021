package app.home

import android.os.Bundle
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import com.zalsavia.ipflix.R
import dc.HomeScreenState
import app.ui.BindingFragment
import app.ui.observeFocus
import fr.selleren.atv.scenes.root.RootScreenState
import app.movie.Checks
import app.flow.FocusChangeListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import r1.z0_2
import app.ui.lambdas.DelegatingFunction1
import app.ui.binding.TopBarBaseBinding

class HomeFragment : BindingFragment<TopBarBaseBinding>(PlayerController.inflater) {
    private val viewModel: RootScreenState by activityViewModels()

    private val tabsVisible : MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val menuOpen : MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            androidx.fragment.app.k0_2(
                this, 0x8
            )
        )
    }

    override fun C() {
        sceneLockA.a()
        sceneLockB.a()
        super.C()
    }

    companion object {
        private val sceneLockA = z0_2()
        private val sceneLockB = z0_2()
    }

    override fun H() {
        viewModel.session = binding?.tabsView?.selectedTab?.value
        viewModel.isRefreshing = binding?.contentContainer?.hasFocus() == false
        super.H()
    }

    override suspend fun onLoad(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main) {
            tabsVisible.collect {
                val current = binding ?: return@collect
                if (it) {
                    current.topBar.animate().apply {
                        duration = 150
                        translationY(0F)
                        alpha(1F)
                    }

                    current.contentContainer.updatePadding(
                        top = Titled.toPx(Checks.dp(0x80)).toInt()
                    )
                } else {
                    current.topBar.animate().apply {
                        duration = 150
                        translationY(-Titled.toPx(Checks.dp(0x50)))
                        alpha(0F)
                    }

                    current.contentContainer.updatePadding(
                        top = Titled.toPx(Checks.dp(8)).toInt()
                    )
                }
            }
        }

        scope.launch(Dispatchers.Main) {
            menuOpen.collect { open ->
                binding?.switchPlaylistView?.isActivated = open
            }
        }

        scope.launch(Dispatchers.Main) {
            viewModel.session?.let {
                viewModel.onEnterChildFragment(it.tag)
            }
        }

        scope.launch(Dispatchers.Main) {
            viewModel.isDirtyAfterConfiguration.let {

                if (it) {
                    viewModel.isDirtyAfterConfiguration = false

                    viewModel.isRefreshing = true

                    viewModel.refresh()
                }
            }
        }

        scope.launch(Dispatchers.Main) {
            viewModel.progress.collect { progress ->
                binding?.contentContainer?.isEnabled = progress == 100
            }
        }
    }

    override fun onBindingCreated(binding: TopBarBaseBinding) {
        binding.topBar.translationY = -Titled.toPx(Checks.dp(0x50))
        binding.topBar.alpha = 0F

        binding.contentContainer.observeFocus(DelegatingFunction1(binding, 0x16))

        binding.switchPlaylistView.setOnClickListener(ClickHandler(this, 0))

        binding.rootLayout.post(com.google.firebase.concurrent.d_2(5, this, binding))

        binding.tabsView.apply {
            this.setTabs(
                listOf(
                    HomeScreenState(
                        getString(R.string.search),
                        0x0
                    ),
                    HomeScreenState(
                        getString(R.string.home),
                        0x1
                    ),
                    HomeScreenState(
                        getString(R.string.live_tv),
                        0x2
                    ),
                    HomeScreenState(
                        getString(R.string.replay),
                        0x3
                    ),
                    HomeScreenState(
                        getString(R.string.movies),
                        0x4
                    ),
                    HomeScreenState(
                        getString(R.string.series),
                        0x5
                    )
                )
            )


            if (this.selectedTab.value == null) {
                this.setSelection(
                    this.tabs.indexOf(viewModel.session)
                        .let { if (it == -1) 1 else it }
                )
            }
        }

        //click menu card
        binding.settingsCard.setOnClickListener(ClickHandler(this, 1))

        focusListener.onGlobalFocusChanged(null, null)
        binding.topBar.viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
    }

    private val focusListener = FocusChangeListener(this, 1)

    override fun onBindingDestroyed(binding: TopBarBaseBinding) {
        binding.topBar.viewTreeObserver.removeOnGlobalFocusChangeListener(focusListener)
    }
}
