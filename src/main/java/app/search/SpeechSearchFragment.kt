/*
 * Voice and text search screen: a text field and a grid of result rows, driven by a view model
 * whose flows are collected on background coroutines and applied on the main thread.
 * onBindingCreated wires the adapter, listeners, spacing and the input's focus-dependent
 * background, and onBindingDestroyed removes the listeners it added. startListening checks that
 * recognition is available and that the record-audio permission is granted before creating a fresh
 * SpeechRecognizer. The permission callback registered in onCreate calls startListening again once
 * access is granted. handleBack unwinds one step per press: listening, the inner row selection,
 * the grid selection, then focus to the input.
 */
package app.search

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.SpeechRecognizer
import android.util.SparseIntArray
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ItemBridgeAdapter
import app.flow.FocusChangeListener
import app.search.SearchRows as RowPresenters
import app.search.SearchRowAdapter
import app.home.Titled
import app.search.SearchQueryWatcher as QueryTextWatcher
import app.ui.BindingFragment
import app.search.SearchViewHelpers as ViewHelpers
import app.ui.binding.HorizontalGridBaseBinding
import app.ui.binding.SearchBarBaseBinding
import app.movie.dp as dimen
import app.search.SearchBindingInflater
import com.google.android.material.R
import com.google.android.material.color.MaterialColors
import app.search.SearchViewModel
import app.rows.BoundViewHolder as BaseRowViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class SpeechSearchFragment : BindingFragment<SearchBarBaseBinding>(SearchBindingInflater), Titled {

    /**
     * The viewModels delegate scopes the view model to this fragment and creates it on first
     * access; the collectors read it on the main context.
     */
    val viewModel: SearchViewModel by viewModels()

    val isReady = MutableStateFlow(true)
    val isListening = MutableStateFlow(false)
    /**
     * Starts at -1, meaning no selection, until onBindingCreated copies the grid's position; it is
     * exposed as selectedIndex and feeds searchState.
     */
    val selectedPosition = MutableStateFlow(-1)

    /**
     * startListening, handleBack and onDestroy each cancel and destroy the current recognizer
     * before they replace the reference or clear it.
     */
    var recognizer: SpeechRecognizer? = null

    @JvmField val resultsAdapter = androidx.leanback.widget.ArrayObjectAdapter()
    /**
     * Built once per fragment with sonification attributes on the system stream, and released in
     * onDestroy, after which it cannot play.
     */
    val soundPool: SoundPool = SoundPool.Builder()
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setLegacyStreamType(AudioManager.STREAM_SYSTEM)
                .build()
        )
        .build()
    val soundIds = SparseIntArray()

    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Both inputs are state flows, so this emits at once and re-evaluates the predicate on every
     * change to either; the cast is unchecked, so the predicate must really take (Boolean, Int)
     * and return Boolean.
     */
    @Suppress("UNCHECKED_CAST") val searchState = combine(isReady, selectedPosition, ToggleCountPredicate(null) as suspend (Boolean, Int) -> Boolean)

    val recognitionListener = SpeechRecognitionListener(this, 1)
    /**
     * These listeners are created once per fragment and reused, so onBindingDestroyed can remove
     * the same instances that were added.
     */
    val focusListener = FocusChangeListener(this, 4)
    val queryWatcher = QueryTextWatcher(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher has to be registered before the fragment is created, which is why this
        // happens in onCreate. A grant calls startListening again, and this time the permission
        // check passes; a denial does nothing.
        requestPermissionLauncher = registerForActivityResult(RequestPermission()) { isGranted ->
            if (isGranted) startListening()
        }
    }

    override fun onDestroy() {
        // Cancel stops any session in progress before destroy frees the recognizer, and clearing
        // the field keeps later calls from reaching a destroyed instance.
        recognizer?.cancel()
        recognizer?.destroy()
        recognizer = null
        soundPool.release()
        super.onDestroy()
    }

    // Collectors start off the main thread and switch to it for view and model access.
    override suspend fun onLoad(scope: CoroutineScope) {
        super.onLoad(scope)
        // Each collector gets its own child coroutine because collectLatest suspends for as long
        // as its flow is active; all four are cancelled along with scope.
        scope.launch(Dispatchers.Default) { ViewStateCollector(this@SpeechSearchFragment).run(this) }
        scope.launch(Dispatchers.Default) { GridFlowCollector(this@SpeechSearchFragment).run(this) }
        scope.launch(Dispatchers.Default) { SearchFlowCollector(this@SpeechSearchFragment).run(this) }
        scope.launch(Dispatchers.Default) { ModelSearchCollector(this@SpeechSearchFragment).run(this) }
    }

    override fun onBindingCreated(binding: SearchBarBaseBinding) {
        val verticalGrid = binding.gridView
        // Posted so the focus task runs after the current layout pass rather than during binding.
        binding.searchLayout.post(BindingFocusTask(binding, 0))
        // Seeds the flow from the grid before any selection event arrives.
        selectedPosition.value = verticalGrid.selectedPosition

        verticalGrid.adapter = SearchRowAdapter(
            RowPresenters.selector,
            resultsAdapter,
            null
        )

        binding.imageView.setOnClickListener {
            handleBack()
        }

        binding.cardView.setOnClickListener(SearchClickListener(this, 1))

        binding.searchLayout.setOnGainFocus {
            Unit
        }

        // 27dp is converted to pixels for the gap between rows.
        verticalGrid.verticalSpacing = Titled.toPx(27.dimen).toInt()
        val metrics = ViewHelpers.screenMetrics(verticalGrid.context)
        // Only the top (160dp) and bottom (27dp) are padded; the sides stay at zero.
        verticalGrid.setPadding(
            metrics.toRoundedPx(0.dimen),
            metrics.toRoundedPx(160.dimen),
            metrics.toRoundedPx(0.dimen),
            metrics.toRoundedPx(27.dimen)
        )

        verticalGrid.setOnUnhandledKeyListener {
            false
        }

        // The saved query is restored before the watcher is attached, so this setText is not
        // reported as typing.
        binding.inputText.setText(viewModel.searchQuery.value)
        binding.inputText.addTextChangedListener(queryWatcher)

        // States are matched in order and the empty set matches everything, so a focused field
        // gets the surface color and every other state gets 0, which is fully transparent.
        val colorArray = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf()
        )
        // The theme attribute comes first; the app's search_field_bg color is the fallback when
        // the theme does not define colorSurfaceContainerHigh.
        val surfaceColor = MaterialColors.getColor(binding.searchLayout, R.attr.colorSurfaceContainerHigh, binding.searchLayout.context.getColor(com.zalsavia.ipflix.R.color.search_field_bg))
        val colors = intArrayOf(
            surfaceColor,
            0
        )
        val colorStateList = ColorStateList(colorArray, colors)
        binding.inputLayout.setBoxBackgroundColorStateList(colorStateList)

        binding.compatLayout.viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)

        // Called once by hand with no old or new view, so the listener applies its starting state
        // without waiting for a real focus change.
        focusListener.onGlobalFocusChanged(null, null)
    }

    // Back first stops listening, then resets the row and grid selection, then moves focus to the input.
    override fun handleBack(): Boolean {
        // While listening, Back only stops recognition and is consumed; the next press moves on to
        // the selection steps.
        if (isListening.value) {
            recognizer?.cancel()
            recognizer?.destroy()
            recognizer = null
            isListening.value = false
            return true
        }

        // With no view there is nothing to unwind, so Back is left unhandled.
        val binding = binding ?: return false
        val grid = binding.gridView

        // Any throw, such as a cast that does not match or no attached holder at targetIndex,
        // makes Back unhandled instead of crashing.
        return try {
            val targetIndex = grid.selectedPosition
            run F@{
                // If focus is already inside compatLayout there is nothing to unwind, so Back is
                // not consumed.
                if (binding.compatLayout.hasFocus()) {
                    return@F false
                }

                // With one column, each grid item is a row with its own horizontal grid, and
                // resetting that row comes first. Example: row 3 at item 2 takes three presses:
                // item 2 to 0, then row 3 to row 0, then focus to the input.
                if (grid.columnsCount == 1) {
                    val holder = grid.findViewHolderForAdapterPosition(targetIndex) as ItemBridgeAdapter.ViewHolder
                    val rowHolder = holder.viewHolder as BaseRowViewHolder
                    val horizontalGrid = (rowHolder.binding as HorizontalGridBaseBinding).horizontalGrid
                    if (horizontalGrid.selectedPosition > 0) {
                        horizontalGrid.selectedPosition = 0
                        return@F true
                    }
                }

                // A positive index jumps back to the first row; 0 hands focus to the input and
                // returns whether it took it; -1, no selection, is not consumed.
                if (targetIndex > 0) {
                    grid.selectedPosition = 0
                } else if (targetIndex == 0) {
                    return@F binding.inputLayout.requestFocus()
                } else {
                    return@F false
                }

                true
            }
        } catch (expr: Throwable) {
            false
        }
    }

    /**
     * Undoes the three registrations made in onBindingCreated, because the listeners live longer
     * than the view.
     */
    override fun onBindingDestroyed(binding: SearchBarBaseBinding) {
        binding.compatLayout.viewTreeObserver.removeOnGlobalFocusChangeListener(focusListener)
        binding.inputText.removeTextChangedListener(queryWatcher)
        binding.searchLayout.setOnGainFocus(null)
    }

    fun startListening() {

        // With no recognition service, an empty result is posted and nothing else happens.
        if (!SpeechRecognizer.isRecognitionAvailable(requireContext())) {
            ViewHelpers.postResult { }
            return
        }

        // A missing permission starts the request and returns; the launcher callback from onCreate
        // calls this method again if access is granted.
        if (requireContext().checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            return
        }

        // The action and extras are the RecognizerIntent constants: a free-form language model and
        // at most one candidate result.
        val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
        intent.putExtra("android.speech.extra.MAX_RESULTS", 1)
        // Any earlier recognizer is stopped and freed before a new one is created, so only one
        // session is alive at a time.
        recognizer?.cancel()
        recognizer?.destroy()
        recognizer = SpeechRecognizer.createSpeechRecognizer(requireContext())
        val created = recognizer!!
        // The listener is set before startListening so that no early callback is missed.
        created.setRecognitionListener(recognitionListener)
        val active = recognizer!!
        active.startListening(intent)
    }

    /**
     * The same flow as selectedPosition, widened to the nullable type that the supertype declares.
     */
    override val selectedIndex: StateFlow<Int?>
        get() = selectedPosition

    override fun refresh() {
    }

    /**
     * Returns the cold combined flow built at construction, so each collector runs its own
     * evaluation of the predicate.
     */
    fun screenState() = searchState

    companion object {
        const val INITIAL_POSITION = 0
    }
}
