/*
 * HomeFragment is the root screen: a top bar of six tabs above a content container holding the
 * selected page. Two flows drive the top bar. tabsVisible slides and fades it and changes the
 * content padding; menuOpen marks the playlist switch as activated. State lives in an
 * activity-scoped HomeViewModel. onPause stores the selected tab and whether the content lacked
 * focus, and onLoad re-enters the stored tab and runs a pending refresh. Back presses move focus
 * from the page to the tabs before leaving the app. The focus listener is added when the binding
 * is created and removed when it is destroyed.
 */
package app.home

import android.os.Bundle
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import com.zalsavia.ipflix.R
import fr.selleren.atv.ui.views.HomeScreenState
import app.ui.BindingFragment
import app.movie.Checks
import app.flow.FocusChangeListener
import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import app.ui.binding.TopBarBaseBinding
import androidx.navigation.fragment.findNavController
import app.settings.actions.PlaylistTarget
import app.tv.toast.SelectAction

class HomeFragment : BindingFragment<TopBarBaseBinding>({ inflater, parent, attach ->
    RootFragmentInflater(inflater, parent, attach)()
}) {
    // Being activity-scoped, the model and the session saved in onPause outlive a recreated
    // fragment.
    private val viewModel: HomeViewModel by activityViewModels()

    /** The root screen's state, shared with the activity. */
    fun getScreenState(): HomeViewModel = viewModel

    /**
     * Back from the page under the tabs goes to the tabs (unless the page handles it); back from
     * the tabs leaves the app.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val current = binding
            val page = childFragmentManager.findFragmentById(R.id.container)
            // Back is only kept here while focus is inside the content container; the page gets
            // first refusal, then focus returns to the tabs.
            if (current != null && current.contentContainer.hasFocus()) {
                if ((page as? Titled)?.onBackPressed() != true) current.tabsView.requestFocus()
                return
            }
            // Disabling this callback before re-dispatching lets the press reach the next handler
            // instead of re-entering this one. Re-enabling it keeps later presses coming here.
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }

    /** Removes the page under the tabs (RemoveChildFragmentLambda). */
    fun removeChildFragment() {
        RemoveChildFragmentLambda(this, null).invokeSuspend(Unit)
    }

    /** While the screen is resumed, the selected tab and the library state pick the page under the tabs. */
    override suspend fun doOnResume(scope: CoroutineScope) {
        // The lookup job runs on Default, in parallel with the collector started on the next line.
        scope.launch(Dispatchers.Default) { InjectLookupJob(this@HomeFragment).run() }
        with(RootOnResumeCollector(this)) { scope.run() }
    }

    // Both flows start false, matching the hidden top bar set up in onBindingCreated.
    val tabsVisible : MutableStateFlow<Boolean> = MutableStateFlow(false)
    val menuOpen : MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Dims the page under the tabs while the top bar holds the focus (AnimateHighlightLambda). */
    fun animateHighlight(highlighted: Boolean) {
        AnimateHighlightLambda(this, highlighted, null).invokeSuspend(Unit)
    }

    /** Shows the tabs fully while they hold the focus (FadeLambda). */
    fun animateOpen(open: Boolean) {
        FadeLambda(this, open, null).invokeSuspend(Unit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backCallback
        )
    }

    override fun onDestroy() {
        // The pools live in the companion and outlive each instance, so clearing them drops the
        // rows a destroyed screen cached.
        sceneLockA.clear()
        sceneLockB.clear()
        super.onDestroy()
    }

    companion object {
        private val sceneLockA = RecycledViewPool()
        private val sceneLockB = RecycledViewPool()

        /** The view pool the root screen's pages share for their rows. */
        val sharedViewPool: RecycledViewPool get() = sceneLockA

        /** The view pool the root screen's pages share for their rows. */
        val recycledViewPool: RecycledViewPool get() = sceneLockA
    }

    override fun onPause() {
        // For example, with focus on the tabs, isRefreshing is stored as true. A null binding
        // stores a null session and true.
        viewModel.session = binding?.tabsView?.selectedTab?.value
        viewModel.isRefreshing = binding?.contentContainer?.hasFocus() == false
        super.onPause()
    }

    override suspend fun onLoad(scope: CoroutineScope) {
        // The two producers run on Default, while the collectors below touch views and run on
        // Main.
        scope.launch(Dispatchers.Default) { collectTabsVisible() }
        scope.launch(Dispatchers.Default) { collectMenuOpen() }

        scope.launch(Dispatchers.Main) {
            tabsVisible.collect {
                // Emissions after the view is gone are skipped, since binding is then null.
                val current = binding ?: return@collect
                // True moves the bar to 0 and fades it in over 150 ms, with top padding
                // Checks.dp(0x80), i.e. 128. False moves it up by the 0x50 (80) value and fades it
                // out, with padding of 8.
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
            // This restores the tab stored in onPause by entering its page again; no session means
            // nothing is entered.
            viewModel.session?.let {
                viewModel.onEnterChildFragment(it)
            }
        }

        scope.launch(Dispatchers.Main) {
            viewModel.isDirtyAfterConfiguration.let {

                // The flag is cleared before refresh, so each time it is set the refresh runs
                // once.
                if (it) {
                    viewModel.isDirtyAfterConfiguration = false

                    viewModel.isRefreshing = true

                    viewModel.refresh()
                }
            }
        }

        scope.launch(Dispatchers.Main) {
            // The content is enabled only at exactly 100; every other progress value disables it.
            viewModel.progress.collect { progress ->
                binding?.contentContainer?.isEnabled = progress == 100
            }
        }
    }

    override fun onBindingCreated(binding: TopBarBaseBinding) {
        // This starts the bar in the same hidden position and alpha that tabsVisible false
        // animates to.
        binding.topBar.translationY = -Titled.toPx(Checks.dp(0x50))
        binding.topBar.alpha = 0F


        binding.switchPlaylistView.setOnClickListener(ClickHandler(this, 0))

        // Posting delays the focus request until the layout has run.
        binding.rootLayout.post { binding.tabsView.requestFocus() }

        binding.tabsView.apply {
            // Each tab's number equals its position in the list, 0 to 5.
            this.tabs = (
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


            // A selection already present is kept. Otherwise the saved session's index is used,
            // falling back to 1 (Home) when the session is null or not among the tabs, since
            // indexOf then gives -1.
            if (this.selectedTab.value == null) {
                this.setSelection(
                    this.tabs.indexOf(viewModel.session)
                        .let { if (it == -1) 1 else it }
                )
            }
        }

        //click menu card
        binding.settingsCard.setOnClickListener(ClickHandler(this, 1))

        // Calling the listener once with nulls applies the current focus state before any real
        // focus change arrives.
        focusListener.onGlobalFocusChanged(null, null)
        binding.topBar.viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
    }

    // A single instance is kept so that onBindingDestroyed removes the same listener that was
    // added.
    private val focusListener = FocusChangeListener(this, 1)

    override fun onBindingDestroyed(binding: TopBarBaseBinding) {
        binding.topBar.viewTreeObserver.removeOnGlobalFocusChangeListener(focusListener)
    }
}
