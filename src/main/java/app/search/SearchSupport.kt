package app.search

import app.rows.FlowedListRowPresenter

/*
 * The pieces of the Search tab (SpeechSearchFragment): the speech recognition listener, the query
 * listener, the result rows and cards with their adapter, and the collectors the
 * fragment starts when it loads.
 */

import android.content.Context
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.PresenterSelector
import androidx.leanback.widget.SinglePresenterSelector
import androidx.navigation.Navigation
import app.cards.CaptionCardInflater
import app.movie.Channel
import app.movie.ContentType
import app.movie.Movie
import app.movie.Series
import app.rows.BoundViewHolder
import app.rows.ItemBinder
import app.ui.DensityImpl
import app.ui.binding.CaptionCardBinding
import app.ui.postResult
import com.zalsavia.ipflix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.di.eagerInject
import card.FlowedList
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import app.movie.toInternalId
import ui.FailAction

/** The view helpers the search fragment uses. */
object SearchViewHelpers {
    /** The screen metrics of [context], to turn dp into pixels. */
    fun screenMetrics(context: Context): DensityImpl = DensityImpl.of(context)

    /** Runs [block] on the main thread. */
    fun postResult(block: () -> Any?) = app.ui.postResult(block)

    /** Runs [block] on the main thread and hands back its result. */
    suspend fun <T> withMainContext(block: () -> T): T = withContext(Dispatchers.Main) { block() }

    /** Runs [task], a coroutine block of the search screen, on the main thread. */
    @Suppress("UNCHECKED_CAST")
    suspend fun withMainContext(task: kotlin.coroutines.Continuation<*>): Any? =
        withContext(Dispatchers.Main, task as suspend CoroutineScope.() -> Any?)
}

/** A job of the search screen that runs once. */
interface SuspendFun0<T> {
    suspend fun run(): T
}

/** How the search results are shown. */
object SearchPresets {
    /**
     * The result rows: one titled row per kind of content ([kind] 1: the rows are cleared while a
     * new search runs).
     */
    class Factory(private val kind: Int) : suspend (Boolean, List<SearchViewModel.SearchSection>) -> List<FlowedList> {
        override suspend fun invoke(searching: Boolean, sections: List<SearchViewModel.SearchSection>): List<FlowedList> {
            if (searching && kind == 1) return emptyList()
            val context = eagerInject<Context>()
            return sections.map { section ->
                val title = context.getString(
                    when (section.type) {
                        ContentType.Live -> R.string.live_tv
                        ContentType.Movies -> R.string.movies
                        ContentType.Series -> R.string.series
                    }
                )
                FlowedList(flowOf(section.items), title, section.type.ordinal.toLong())
            }
        }
    }
}

/** Searches the text typed in the search bar. */
class SearchQueryWatcher(private val fragment: SpeechSearchFragment, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.search(s?.toString().orEmpty())
    }
}

/**
 * The voice search: while the recognizer listens [SpeechSearchFragment.isListening] is true; the
 * best result goes into the search bar (which searches it).
 */
class SpeechRecognitionListener(private val fragment: SpeechSearchFragment, private val kind: Int) : RecognitionListener {
    override fun onReadyForSpeech(params: Bundle?) {
        fragment.isListening.value = true
    }

    override fun onBeginningOfSpeech() {}
    override fun onRmsChanged(rmsdB: Float) {}
    override fun onBufferReceived(buffer: ByteArray?) {}

    override fun onEndOfSpeech() {
        fragment.isListening.value = false
    }

    override fun onError(error: Int) {
        fragment.isListening.value = false
    }

    override fun onResults(results: Bundle?) {
        fragment.isListening.value = false
        val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull() ?: return
        fragment.binding?.inputText?.setText(text)
    }

    override fun onPartialResults(partialResults: Bundle?) {}
    override fun onEvent(eventType: Int, params: Bundle?) {}
}

/** A card of the search results: the name, and the live icon for a channel. A click opens it. */
class SearchCardPresenter : ItemBinder<CaptionCardBinding>(CaptionCardInflater) {
    override fun BoundViewHolder.bind(value: Any) {
        val card = binding as CaptionCardBinding
        when (value) {
            is Channel -> {
                card.titleView.text = value.name
                card.iconView.setImageResource(R.drawable.ic_tv)
                card.iconView.visibility = View.VISIBLE
                card.cardView.setOnClickListener { Navigation.findNavController(it).navigate(FailAction(value.identifier)) }
            }
            is Movie -> {
                card.titleView.text = value.name.cleanName ?: value.name.providerName
                card.iconView.visibility = View.GONE
                card.cardView.setOnClickListener { Navigation.findNavController(it).navigate(ui.ApiError(value.identifier, ContentType.Movies)) }
            }
            is Series -> {
                card.titleView.text = value.name.cleanName ?: value.name.providerName
                card.iconView.visibility = View.GONE
                card.cardView.setOnClickListener { Navigation.findNavController(it).navigate(ui.ApiError(value.identifier, ContentType.Series)) }
            }
        }
    }
}

/** A titled row of result cards. */
class SearchRowPresenter : FlowedListRowPresenter({ SearchCardPresenter() })

/** The presenters of the result rows. */
object SearchRows {
    val selector: PresenterSelector = SinglePresenterSelector(SearchRowPresenter())
}

/** The adapter of the results grid: the rows of [adapter], presented by [selector]. */
class SearchRowAdapter(selector: PresenterSelector, adapter: ObjectAdapter, val viewPool: Any?) :
    ItemBridgeAdapter(adapter, selector)

/** Follows the voice search: the icon of the search bar shows whether the recognizer listens. */
class ViewStateCollector(private val owner: SpeechSearchFragment) {
    suspend fun run(scope: CoroutineScope) {
        SearchLoadCoroutine(owner).run()
    }
}

/** Sets what runs when the search layout itself takes the focus (null for nothing). */
fun fr.selleren.atv.ui.views.FocusSearchConstraintLayout.setOnGainFocus(block: (() -> Unit)?) {
    onGainFocus = block
}
