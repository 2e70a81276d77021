@file:JvmName("ViewHelpers")
@file:JvmMultifileClass

package app.ui

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.KeyEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.leanback.widget.ObjectAdapter
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.material.progressindicator.LinearProgressIndicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The part of the ViewHelpers facade that needs no app model; UIExtensions.kt holds the rest.

val appLifecycle = ProcessLifecycleOwner.get()

val lifecycleScope = appLifecycle.lifecycleScope

val uiScope = MutableStateFlow<Any?>(null)

fun postResult(block: () -> Any?) {
    uiScope.value = block()
}

suspend fun <T> withMainContext(
    block: suspend CoroutineScope.() -> T
) = withContext(Dispatchers.Main, block)

/** Runs [block] on the main thread and returns its result (as [withMainContext]). */
suspend fun <T> withUi(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

/** Runs [block] on the main thread and returns its result (as [withMainContext]). */
suspend fun <T> runOnMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

/** Launches [block] in the application's scope, which outlives any screen. */
fun runScoped(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(block = block)

fun createScreenMetrics(context: Context): DensityImpl {
    return DensityImpl(
        context.resources.displayMetrics.density,
        context.resources.configuration.fontScale
    )
}

@ColorInt
fun @receiver:ColorInt Int.withAlpha(p: Float): Int {
    return ColorUtils.setAlphaComponent(this, (p * 255).toInt().coerceIn(0, 255))
}

/** Calls [listener] with the view's focus now and on every focus change. */
fun View.setFocusListener(listener: (Boolean) -> Unit) {
    val wrapped = FocusChangeListener(this, listener)
    wrapped.onFocusChange(null, false)
    onFocusChangeListener = wrapped
}

/** Loads [url] into the view with Coil, showing [placeholder] until it arrives (and on error). */
@JvmOverloads
fun AppCompatImageView.loadImage(
    url: String?,
    @DrawableRes placeholder: Int? = null,
    listener: ImageRequest.Listener? = null,
) {
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .apply {
            placeholder?.let {
                placeholder(it)
                error(it)
            }
            listener?.let { listener(it) }
        }
        .build()
    context.imageLoader.enqueue(request)
}

val KeyEvent.isActionDown: Boolean
    get() = action == KeyEvent.ACTION_DOWN
val KeyEvent.isActionUp: Boolean
    get() = action == KeyEvent.ACTION_UP

fun View.findFragment(): Fragment? = runCatching { FragmentManager.findFragment<Fragment>(this) }.getOrNull()

fun View.postAction(action: (View) -> Unit) {
    post { action(this) }
}

fun <T : View> Activity.requireViewById(@IdRes id: Int): T = ActivityCompat.requireViewById(this, id)

fun LinearProgressIndicator.setProgressCompat(value: Int) {
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> setProgress(value, true)
        else -> setProgress(value)
    }
}

// Emits each time the adapter reports a change
fun ObjectAdapter.observeItems(): Flow<Unit> = callbackFlow {
    val observer = object : ObjectAdapter.DataObserver() {
        override fun onChanged() {
            trySend(Unit)
        }
    }
    registerObserver(observer)
    awaitClose { unregisterObserver(observer) }
}

/** The leanback diff of [this] comparer (UIExtensions' asItemModel, for the Java callers of ViewHelpers). */
fun app.rows.ItemDiffCallback.asItemModel(): PosterDiffCallback = PosterDiffCallback(this)

/** The view holder selected in [grid], then again each time its selection moves (read on the main thread). */
fun observeItems(grid: androidx.leanback.widget.BaseGridView): Flow<androidx.leanback.widget.ItemBridgeAdapter.ViewHolder> = callbackFlow {
    val listener = object : androidx.leanback.widget.OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(
            parent: androidx.recyclerview.widget.RecyclerView,
            child: androidx.recyclerview.widget.RecyclerView.ViewHolder?,
            position: Int,
            subposition: Int,
        ) {
            (child as? androidx.leanback.widget.ItemBridgeAdapter.ViewHolder)?.let { trySend(it) }
        }
    }
    grid.addOnChildViewHolderSelectedListener(listener)
    (grid.findViewHolderForAdapterPosition(grid.selectedPosition) as? androidx.leanback.widget.ItemBridgeAdapter.ViewHolder)?.let { trySend(it) }
    awaitClose { grid.removeOnChildViewHolderSelectedListener(listener) }
}.flowOn(Dispatchers.Main)
