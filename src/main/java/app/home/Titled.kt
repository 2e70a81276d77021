package app.home

import android.content.res.Resources
import app.movie.Dimension
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

/**
 * A page that the root screen (HomeFragment) shows under its tabs. Every member has a neutral
 * default, so each page overrides only what it takes part in.
 */
interface Titled {
    /** Loading progress of the page, 0 to 100. */
    val progress: MutableStateFlow<Int> get() = MutableStateFlow(100)

    /** Whether the page is loading. */
    val loading: Flow<Boolean?> get() = flowOf(false)

    /** Whether the page is loading, as a state. */
    val isLoading: MutableStateFlow<Boolean> get() = MutableStateFlow(false)

    /** The focused row of the page; -1 for none. */
    val currentRow: MutableStateFlow<Int> get() = MutableStateFlow(-1)

    /** The focused item of the page, if any. */
    val selectedIndex: StateFlow<Int?> get() = MutableStateFlow(null)

    /** The number of grid columns. */
    val columnCount: StateFlow<Int> get() = MutableStateFlow(1)

    /** Whether back goes back inside the page rather than to the tabs. */
    val canGoBack: Boolean get() = false

    /** Whether the page shows. */
    fun getVisible(): StateFlow<Boolean> = MutableStateFlow(true)

    /** Handles back inside the page; false lets the root screen handle it. */
    fun handleBack(): Boolean = false

    /** Handles back inside the page; false lets the root screen handle it. */
    fun onBackPressed(): Boolean = handleBack()

    /** Moves the focus into the page's content. */
    fun requestContentFocus() {}

    /** Moves the focus to the page's first item. */
    fun requestInitialFocus() = requestContentFocus()

    /** Moves the focus back to the start of the page; false when it is there already. */
    fun moveFocusToStart(): Boolean = false

    /** Reloads the page's content. */
    fun refresh() {}

    /** Returns the page to its first state. */
    fun onReset() {}

    companion object {
        /** [dimension] in pixels of the screen. */
        fun toPx(dimension: Dimension): Float = dimension.value * Resources.getSystem().displayMetrics.density
    }
}
