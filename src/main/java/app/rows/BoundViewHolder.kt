package app.rows

import android.view.View
import androidx.annotation.StringRes
import androidx.leanback.widget.Presenter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.coroutineScope
import androidx.viewbinding.ViewBinding
import app.movie.Dimension
import app.ui.DensityImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view holder of every [ItemBinder]: it keeps the item's binding, the item currently bound
 * ([state]) and a lifecycle that is resumed while the view is attached to the window. While
 * attached, [awaitState] runs in [lifecycleScope]; by default it hands each bound item to
 * [action]. Subclasses override [awaitState] to load or collect what their row needs.
 */
open class BoundViewHolder(
    @JvmField val binding: ViewBinding,
    @JvmField val action: (BoundViewHolder, Any?) -> Unit,
) : Presenter.ViewHolder(binding.root), LifecycleOwner {

    constructor(binding: ViewBinding) : this(binding, { _, _ -> })

    /** The holder's facets (leanback reads them through getFacet); a put sets the facet. */
    @JvmField
    var extras: MutableMap<Class<*>, Any> = object : HashMap<Class<*>, Any>() {
        override fun put(key: Class<*>, value: Any): Any? {
            setFacet(key, value)
            return super.put(key, value)
        }
    }

    @JvmField
    val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    val lifecycleScope: LifecycleCoroutineScope
        get() = lifecycle.coroutineScope

    /** The item bound to this holder, null while unbound. */
    @JvmField
    val state = MutableStateFlow<Any?>(null)

    /** The screen metrics of the holder's context, to turn dp into pixels. */
    @JvmField
    val pageCache: DensityImpl = DensityImpl.of(binding.root.context)

    private var attachedJob: Job? = null

    init {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    /** Runs while the view is attached; by default hands each bound item to [action] on the main thread (BindItemContinuation). */
    @Suppress("UNCHECKED_CAST")
    open suspend fun awaitState() {
        state.collectLatest { item ->
            if (item != null) withContext(Dispatchers.Main, BindItemContinuation(this@BoundViewHolder, item, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun toPixels(dimension: Dimension): Int = pageCache.toRoundedPx(dimension)

    fun getString(@StringRes id: Int): String = view.context.getString(id)

    internal fun onAttached() {
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        attachedJob?.cancel()
        attachedJob = lifecycleScope.launch { awaitState() }
    }

    internal fun onDetached() {
        attachedJob?.cancel()
        attachedJob = null
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    val root: View
        get() = binding.root
}
