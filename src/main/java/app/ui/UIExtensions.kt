/*
 * Shared UI helpers, which Java callers reach through the ViewHelpers facade. showInfoDialog opens
 * InfoDialogFragment as a child fragment and reports its answer through the fragment-result key
 * "info"; showError reuses it for throwables. Media models become header chips or card models for
 * the browsing screens. The view helpers install focus listeners and grid decorations, load images
 * through Coil, and suspend until posted work has run. There are also remote media-key routing for
 * the player and localized shortcut names read from an injected Context.
 */
@file:JvmName("ViewHelpers")
@file:JvmMultifileClass

package app.ui

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.leanback.widget.ObjectAdapter
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import card.PendingCard
import card.RankedCard
import card.RegularCard
import card.VerticalVod
import coil.imageLoader
import coil.request.ImageRequest
import com.zalsavia.ipflix.R
import com.google.android.material.color.MaterialColors
import com.google.android.material.progressindicator.LinearProgressIndicator
import formats.toLabel
import fr.selleren.atv.ui.views.VerticalGrid
import app.home.HeaderItem
import helpers.artwork
import helpers.formatNumber
import helpers.preferredText
import images.ImageLoadListener
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import media.MediaInfo
import app.movie.Channel
import model.LiveItem
import model.MediaItem
import model.VodItem
import player.PlayerController
import playback.ExoPlayerController
import posters.PosterItem
import prefs.DecorationStyle
import prefs.ScreenSize
import prefs.ShortcutAction
import screens.ScreenFragment
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

val bufferPool: () -> Unit = { }

/**
 * True on API level 31 (S) and above, and computed once when the file facade class is initialized.
 */
val isAndroid12Plus =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

fun BindingFragment.showInfoDialog(
    title: String = getString(R.string.information),
    message: String?,
    hasCancel: Boolean = false,
    onSubmit: () -> Unit = { }
) {
    // The call does nothing unless the fragment is resumed, so requests made while it is paused or
    // stopped are dropped and never replayed.
    if (!isResumed) return
    val positive = getString(R.string.ok)
    // Without hasCancel the bundle still has a "negativeButton" key, but its value is null.
    val negative = if (hasCancel) {
        getString(R.string.cancel)
    } else {
        null
    }
    val args = bundleOf(
        "title" to title,
        "message" to message,
        "positiveButton" to positive,
        "negativeButton" to negative
    )
    // Drop any stale result before listening for the new dialog's answer
    childFragmentManager.clearFragmentResult("info")
    // The listener follows this fragment's lifecycle and ignores the result bundle, so onSubmit
    // cannot tell which button produced the result.
    childFragmentManager.setFragmentResultListener("info", this) { _, _ ->
        onSubmit()
    }
    childFragmentManager.commit {
        setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        // The args bundle becomes the new fragment's arguments, and "Info Dialog" is its tag in
        // the child fragment manager.
        add(InfoDialogFragment::class.java, args, "Info Dialog")
    }
}

/**
 * Yields up to four chips in a fixed order: quality, the frame rate and format of the first video
 * track, and the language of the first audio track. Each chip appears only when its value is
 * present.
 */
fun MediaInfo?.asHeaderItems(): List<HeaderItem> {
    val context: Context = eagerInject()
    // The color is resolved against the app theme wrapped around the injected context, and 0 is
    // the fallback if the attribute does not resolve.
    val colorOnSurface = MaterialColors.getColor(
        ContextThemeWrapper(context, R.style.Theme_NexTvANDROIDTV),
        R.attr.colorOnSurface,
        0
    )
    // A null receiver gives an empty list, although the color lookup above has already run.
    if (this == null) return listOf()
    return buildList {
        quality?.let { add(createTextItem(it.title, colorOnSurface)) }
        videoTracks.firstOrNull()?.let { version ->
            version.frameRate?.let {
                val value = formatNumber(it)
                add(createTextItem("$value Hz", colorOnSurface))
            }
            // The format chip is added whenever a first video track exists, even if that track has
            // no frame rate.
            add(createTextItem(version.format.toLabel(), colorOnSurface))
        }
        audioTracks
            .firstOrNull()
            ?.let {
                // An audio track whose language has no display name adds no chip.
                it.language.displayName()?.let { language ->
                    add(
                        createTextItem(
                            language,
                            colorOnSurface
                        )
                    )
                }
            }
    }
}

/**
 * Every chip gets a null first argument and two alpha variants of one color, so chips built from
 * the same color look alike.
 */
fun createTextItem(text: String, color: Int): HeaderItem {
    return HeaderItem(
        null,
        color.withAlpha(0.55f),
        color.withAlpha(0.25f),
        text
    )
}

fun PosterItem.asItemModel(): PosterDiffCallback {
    return PosterDiffCallback(
        this
    )
}

/**
 * A LiveItem supplies its first program and a VodItem its position. For any other item that slot
 * receives null.
 */
fun MediaItem.toChannelInfo(): PendingCard {
    return PendingCard(
        (this as? LiveItem)?.programs?.firstOrNull(),
        (this as? VodItem)?.position,
        contentType,
        artwork(),
        preferredText(category.localized, category.value),
        name.value
    )
}

/**
 * The index is passed through unchanged as the rank. The name falls back to name.value when
 * preferredText returns null, while the category may stay null.
 */
fun MediaItem.toListItem(index: Int): RankedCard {
    return RankedCard(
        index,
        contentType,
        artwork(),
        preferredText(category.localized, category.value),
        preferredText(name.localized, name.value) ?: name.value
    )
}

fun Channel.toCardItem(): RegularCard {
    return RegularCard(
        this,
        false
    )
}

/**
 * Unlike the other mappers, this one passes the raw category and name values without
 * preferredText.
 */
fun MediaItem.toTitleItem(): VerticalVod {
    return VerticalVod(
        contentType,
        artwork(),
        category.value,
        name.value
    )
}

fun View.addOnFocusChangeListener(listener: (Boolean) -> Unit) {
    val wrapped = FocusChangeListener(this, listener)
    // It is called once with false before it is installed, whatever the view's current focus, so
    // the listener starts from the unfocused state.
    wrapped.onFocusChange(null, false)
    // Assigning the property replaces any earlier listener, so only the last one is kept.
    onFocusChangeListener = wrapped
}

fun VerticalGrid.addVerticalGridDecoration(
    axis: PlaybackLevel,
    inflater: DecorationStyle?
) {
    // The hardware layer is set on every call, even when the function returns early below.
    setLayerType(View.LAYER_TYPE_HARDWARE, null)
    // Only one grid decoration may be attached
    for (i in 0 until itemDecorationCount) {
        // A later call with a different axis or inflater keeps the first decoration, and its own
        // arguments are ignored.
        if (getItemDecorationAt(i) is VerticalGridDecoration) {
            return
        }
    }
    addItemDecoration(VerticalGridDecoration(this, axis, inflater))
}

val Context.screenSize: ScreenSize
    get() = resources.displayMetrics.let {
        // The order is height then width, in pixels of the current display metrics.
        ScreenSize(it.heightPixels, it.widthPixels)
    }

// Media keys are handled when released
fun PlayerController.handleRemoteKey(event: KeyEvent) {
    if (event.isActionDown) return
    when (event.keyCode) {
        // The handled keys cast the receiver to ExoPlayerController; any other key falls through
        // without a cast.
        KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> (this as ExoPlayerController).let {
            // The toggle follows playWhenReady: pausing goes straight to the player, resuming goes
            // through the controller's play.
            if (it.player.playWhenReady) it.player.pause() else it.play()
        }

        KeyEvent.KEYCODE_MEDIA_STOP -> (this as ExoPlayerController).stop()

        // seekBack and seekForward move by the player's configured seek increments.
        KeyEvent.KEYCODE_MEDIA_REWIND -> (this as ExoPlayerController).player.seekBack()

        KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> (this as ExoPlayerController).player.seekForward()

        KeyEvent.KEYCODE_MEDIA_PLAY -> (this as ExoPlayerController).play()

        KeyEvent.KEYCODE_MEDIA_PAUSE -> (this as ExoPlayerController).player.pause()
    }
}

/**
 * The builder lambda runs after data and target are set, so it can add options or override either
 * of them.
 */
fun AppCompatImageView.loadImage(
    url: String,
    builder: ImageRequest.Builder.() -> Unit
) {
    val loader = context.imageLoader
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .apply(builder)
        .build()
    // enqueue starts the load asynchronously on the app's Coil loader and returns immediately.
    loader.enqueue(request)
}

fun AppCompatImageView.postLoadImage(
    url: String,
    placeholderRes: Int? = null,
    loadListener: ImageLoadListener? = null
) {
    // The request is deferred to the view's message queue, so it starts only after the work
    // already queued there.
    post {
        loadImage(url) {
            // A null placeholder or listener leaves that option at the request's default.
            placeholderRes?.let { placeholder(it) }
            loadListener?.let { listener(it) }
        }
    }
}

val ShortcutAction.localizedName: String
    get() {
        // The Context is resolved through inject each time the getter runs, not cached on the
        // enum.
        val context: Context by inject()
        // The when has no else branch, so a new ShortcutAction value will not compile until it is
        // mapped here.
        return when (this) {
            ShortcutAction.TopPane -> context.getString(R.string.show_top_pane)
            ShortcutAction.BottomPane -> context.getString(R.string.show_bottom_pane)
            ShortcutAction.Explorer -> context.getString(R.string.show_channel_explorer)
            ShortcutAction.Grid -> context.getString(R.string.show_channel_grid)
            ShortcutAction.ChannelPlus -> context.getString(R.string.channel_plus)
            ShortcutAction.ChannelMinus -> context.getString(R.string.channel_minus)
            ShortcutAction.Details -> context.getString(R.string.channel_details)
            ShortcutAction.HorizontalExplorer -> context.getString(R.string.show_channel_explorer) + " (Horizontal)"
        }
    }

// Runs the block on the next frame of the view and resumes once it has run
suspend fun <T : ViewGroup> T.suspendUntilLayout(block: T.() -> Unit) {
    suspendCancellableCoroutine<Unit> { continuation ->
        val listener = Runnable {
            try {
                // If the coroutine was cancelled after posting but before the runnable ran, the
                // block is skipped.
                continuation.context.ensureActive()
                block()
                continuation.resume(Unit)
            } catch (e: Throwable) {
                // Other exceptions from block are rethrown to the suspended caller, while a
                // cancellation cancels the continuation instead.
                if (e is CancellationException) continuation.cancel(e)
                else continuation.resumeWithException(e)
            }
        }
        // Cancelling while waiting removes the posted runnable, so the block never runs.
        continuation.invokeOnCancellation { removeCallbacks(listener) }
        post(listener)
    }
}

/**
 * Throws IllegalArgumentException when no view has this id. T is chosen by the caller and is not
 * checked here.
 */
fun <T : View> Activity.requireActivity(id: Int): T = ActivityCompat.requireViewById(this, id)

/**
 * The title is formatted with an empty argument, and a throwable with no message gives an empty
 * message. Like any info dialog, it shows only while the fragment is resumed.
 */
fun ScreenFragment.showError(error: Throwable) = showInfoDialog(
    title = getString(R.string.an_error_occured, ""),
    message = error.localizedMessage.orEmpty()
)
