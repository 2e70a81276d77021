/*
 * Holds the state of a VOD details screen and turns its item into header actions, info chips and
 * rows. The item enters through detailsState, and the init block copies it into itemState.
 * combinedState then rebuilds the actions and chips whenever the item, the other sources,
 * favoriteState or the media info change, and itemsFlow joins that header with the item and
 * favoriteState through buildDetailsRows. Each action holds a lambda that receives a host and
 * passes it this view model, so the click work runs on the host's side. The job and flag fields
 * are plain vars with no logic here, so the code that launches loads must keep them in step.
 */
package fr.selleren.atv.scenes.vod_details

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import protect.strings.runtime.codec.lookup.support.StringDecoder
import com.zalsavia.ipflix.R
import app.movie.Movie
import app.movie.Series
import app.movie.MovieDetails as VodItem
import app.di.inject
import io.ktor.client.HttpClient
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.isSuccess
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import app.catalog.CategoryRepository as ItemLoader
import app.data.ContentSource2 as ItemStore
import app.data.PlaylistStore
import app.playback.PlaybackSession as SessionRepository

class VodDetailsViewModel : ViewModel() {

    /**
     * selectedMedia is also read and written through currentItem, so the two names share one
     * value.
     */
    var selectedMedia: ItemStore? = null
    var isRefreshing: Boolean = false
    var loadJob: Job? = null
    var refreshJob: Job? = null
    /**
     * isLoaded is also reachable as loaded, which other callers use under that name.
     */
    var isLoaded: Boolean = false

    private val itemLoader: ItemLoader by inject()
    private val playlistStore: PlaylistStore by inject()
    /**
     * The injected context supplies every string and the base for the themed colours.
     */
    val context: Context by inject()

    /**
     * detailsState is the input; the init collector mirrors each new value into itemState, so a
     * direct write to itemState lasts only until detailsState next changes.
     */
    val detailsState = MutableStateFlow<VodItem?>(null)
    val itemState = MutableStateFlow<VodItem?>(null)
    val errorState = MutableStateFlow<Throwable?>(null)
    val sourcesState = MutableStateFlow<List<VodItem>>(emptyList())
    val mediaInfoState = MutableStateFlow<MediaInfo?>(null)
    val favoriteState = MutableStateFlow<app.data.ExternalData?>(null)

    /**
     * The value of favoriteState is discarded; it is listed so that each change to it recomputes
     * the pair. The pair is null while there is no item, and each recomputation reruns the trailer
     * network check in getActions.
     */
    val combinedState = combine(
        itemState,
        sourcesState,
        favoriteState,
        mediaInfoState
    ) { item, sources, _, mediaInfo ->
        item?.let { getActions(it, sources) to getTags(it, mediaInfo) }
    }

    private val sessionRepository = SessionRepository

    /**
     * Null sessions are filtered out, so nothing is emitted until a session exists. After that,
     * each emission pairs the latest session with the latest item; the empty onStart and the
     * identity mapLatest leave values unchanged.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val sessionState = sessionRepository.state
        .filterNotNull()
        .onStart { }
        .combine(itemState) { session, item -> session to item }
        .mapLatest { it }

    /**
     * The header's action rows of [item] (DetailsItemsBuilder): the actions getActions made, as
     * they are.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun buildActions(item: VodItem, actions: List<app.cards.ClickableValue>): List<Any?> = actions

    /** The header's information chips of [item] (DetailsItemsBuilder), from its media streams when known. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun buildDetailRows(item: VodItem, tracks: app.data.MetaData?): List<InfoChip> =
        getTags(item, mediaInfoState.value)

    /**
     * Builds the actions in a fixed order and drops nulls. For example, a Movie with no progress,
     * a blank trailer, one other source and no report gives five actions: watch, one other source,
     * watchlist, open in other app, and report.
     */
    private suspend fun getActions(item: VodItem, otherSources: List<VodItem>): List<DetailsAction> {
        val progress = item.watchProgress()
        // The resume action exists only when watchProgress returns a value.
        val resumeAction = if (progress != null) {
            // Only a Series looks up an episode. A Series with no last watched episode falls back
            // to the plain resume title and passes a null episode to resume.
            val episode = (item as? Series)?.lastWatchedEpisode()?.loadEpisode()
            val title = when (item) {
                is Movie -> context.getString(R.string.resume_watching)
                else -> if (episode == null) {
                    context.getString(R.string.resume_watching)
                } else {
                    context.getString(R.string.resume_season_episode, episode.seasonNumber, episode.episodeNumber)
                }
            }
            DetailsAction(title, R.drawable.ic_play) { it.resume(item, episode, this@VodDetailsViewModel) }
        } else {
            null
        }

        val episodesAction = (item as? Series)?.let {
            DetailsAction(context.getString(R.string.episodes), R.drawable.ic_episodes) { host -> host.openEpisodes() }
        }

        // With progress present, this action is labelled restart and appears after resume.
        val watchAction = DetailsAction(
            context.getString(if (progress == null) R.string.watch else R.string.restart),
            R.drawable.ic_play
        ) { it.play(item, this@VodDetailsViewModel) }

        // The trailer action is only offered when the remote check answers with a success status
        val trailerAction = item.trailer?.takeUnless { it.isBlank() }?.let { trailer ->
            val trailerUrl = StringDecoder.decode("HAX-e12dbd09341815d92be9c615e3eff18c9578c3562f619a2a1c9febbefdc7261c") + trailer
            // The check address is a decoded prefix followed by the whole trailer URL. This
            // request runs every time getActions runs.
            val checkUrl = StringDecoder.decode(
                "HAX-da5cb23a15c7cbd9f5001855c72bbca8a7623538a55fdac87767081f883df37c309ed1508655693323fb897fb5f34f4b"
            ) + trailerUrl
            val client: HttpClient by inject()
            // A check that cannot be made (no network, bad address) counts as a failed one
            val response = runCatching {
                client.get {
                    // With expectSuccess off, a non-success status comes back as a response
                    // instead of an exception, and the status test below decides.
                    expectSuccess = false
                    url(checkUrl)
                }
            }.getOrNull()
            if (response?.status?.isSuccess() == true) {
                DetailsAction(context.getString(R.string.watch_trailer), R.drawable.ic_youtube) { it.openTrailer(item) }
            } else {
                null
            }
        }

        // Offered only when at least one other source exists; the count fills the string, so three
        // sources show three.
        val otherSourcesAction = otherSources.takeIf { it.isNotEmpty() }?.let { sources ->
            DetailsAction(context.getString(R.string.x_other_sources, sources.size), R.drawable.ic_add) {
                it.openOtherSources(item)
            }
        }

        // A null watchlist counts as not added for both the label and the icon.
        val watchlistAction = DetailsAction(
            context.getString(
                if (item.watchlist?.isAdded == true) R.string.added_to_my_watchlist else R.string.add_to_my_watchlist
            ),
            if (item.watchlist?.isAdded == true) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_outlinend
        ) { it.toggleWatchlist(this@VodDetailsViewModel, item) }

        // Only a Movie can be opened in another app.
        val openInOtherAppAction = (item as? Movie)?.let { movie ->
            DetailsAction(context.getString(R.string.open_in_other_app), null) {
                it.openInOtherApp(this@VodDetailsViewModel, movie)
            }
        }

        // Left out once the item is already reported.
        val reportAction = DetailsAction(context.getString(R.string.report_bad_meta_data), R.drawable.ic_delete_outlined) {
            it.reportBadMetaData(this@VodDetailsViewModel, item)
        }.takeUnless { item.isReported }

        return listOfNotNull(
            resumeAction,
            episodesAction,
            watchAction,
            trailerAction,
            otherSourcesAction,
            watchlistAction,
            openInOtherAppAction,
            reportAction
        )
    }

    /**
     * Chips come in this order: category, release date, rating, frame rate, resolution, audio
     * format. Each one that cannot be built is skipped, and every chip uses the text colour at
     * 0.45 alpha over a 0.05 alpha background.
     */
    private suspend fun getTags(item: VodItem, mediaInfo: MediaInfo?): List<InfoChip> {
        // A pattern that cannot be read leaves the release date out of the chips
        val dateFormatter = runCatching { DateTimeFormatter.ofPattern(
            StringDecoder.decode("HAX-cfbceeec8e3bc41fbe78c5c7d48fe3b3"),
            Locale.getDefault()
        ) }.getOrNull()
        // Resolves colorOnBackground against the app theme rather than whatever theme the injected
        // context carries.
        val themedContext = ContextThemeWrapper(context, R.style.Theme_NexTvANDROIDTV)
        val colorValue = resolveThemeAttribute(R.attr.colorOnBackground, themedContext, "")
        // The attribute either points to a colour resource (non-zero resourceId) or holds the
        // colour inline in data.
        val textColor = if (colorValue.resourceId != 0) {
            ContextCompat.getColor(themedContext, colorValue.resourceId)
        } else {
            colorValue.data
        }

        return listOfNotNull(
            itemLoader.getCategory(item.stream.categoryId).getOrNull()?.let {
                InfoChip(null, withAlpha(textColor, 0.45f), withAlpha(textColor, 0.05f), it.name)
            },
            dateFormatter?.let { item.releaseDate?.date?.format(it) }?.let {
                InfoChip(null, withAlpha(textColor, 0.45f), withAlpha(textColor, 0.05f), it)
            },
            item.rating?.let { rating ->
                InfoChip(
                    R.drawable.ic_tmdb_rating,
                    withAlpha(textColor, 0.45f),
                    withAlpha(textColor, 0.05f),
                    String.format(StringDecoder.decode("HAX-bca05f0eec03e260f3eb0b571c4ca056"), rating.toDouble())
                )
            },
            mediaInfo?.videoStreams?.firstOrNull()?.frameRate?.let {
                // The first video stream's frame rate is rounded, so 23.976 shows as 24, followed
                // by a decoded suffix.
                InfoChip(
                    null,
                    withAlpha(textColor, 0.45f),
                    withAlpha(textColor, 0.05f),
                    it.roundToInt().toString() + StringDecoder.decode("HAX-c4dbbe5d795b3290ded9c359aa5f7916")
                )
            },
            mediaInfo?.videoStreams?.firstOrNull()?.resolution?.let { resolutionLabel(it) }?.let {
                // Only the first video stream counts; a resolution that resolutionLabel maps to
                // null leaves this chip out.
                InfoChip(null, withAlpha(textColor, 0.45f), withAlpha(textColor, 0.05f), it)
            },
            mediaInfo?.audioStreams?.maxByOrNull { it.format }?.format?.label?.let {
                InfoChip(null, withAlpha(textColor, 0.45f), withAlpha(textColor, 0.05f), it)
            }
        )
    }

    /** The running details load, and the running load of the other sources. */
    var selection: Job? = null
    var selectedSource: Job? = null

    /** True while the first load of the screen's item runs. */
    var isLoading: Boolean = false

    /** The local store of the screen's content type (movies or series). */
    var currentItem: ItemStore?
        get() = selectedMedia
        set(value) {
            selectedMedia = value
        }

    /** The details screen's rows for the current state (favoriteState: the TMDB extras). */
    val itemsFlow = combine(itemState, combinedState.catch { emit(null) }, favoriteState) { item, header, extras ->
        item?.let { buildDetailsRows(it, header, extras) }
    }

    /** Reads the screen's item (LoadVodDetailsJob, RefreshItemJob), its extras and its other sources. */
    val resolver by lazy { VodDetailsResolver(this) }

    /** The item's images (backdrop, cover) shown behind the rows. */
    val infoState = MutableStateFlow<List<String?>>(emptyList())

    /** The running look-up of the item's media streams. */
    var currentJob: Job? = null

    /** Whether the item's load ended (isLoaded, under the name LoadVodDetailsJob uses). */
    var loaded: Boolean
        /**
         * Without these names, the setter of loaded would compile to setLoaded, the same JVM
         * signature as the setter of isLoaded, and the class would not build.
         */
        @JvmName("loadEnded") get() = isLoaded
        @JvmName("setLoadEnded") set(value) {
            isLoaded = value
        }

    /**
     * The media streams of [item] (mediaInfoState) for its chips and footer: no class of the tree
     * probes them, so they stay unknown.
     */
    suspend fun loadSources(item: VodItem) {
        // Clearing the value makes combinedState rebuild the chips without the frame rate,
        // resolution and audio entries.
        mediaInfoState.value = null
    }

    /**
     * The collector runs in viewModelScope, so it stops when the view model is cleared.
     */
    init {
        // The header (its actions and chips) follows the item as it is loaded or read again.
        viewModelScope.launch { detailsState.collect { itemState.value = it } }
    }
}
