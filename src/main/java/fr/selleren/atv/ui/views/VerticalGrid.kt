package fr.selleren.atv.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.widget.VerticalGridView
import kotlinx.coroutines.flow.MutableStateFlow as MutableState
import kotlinx.coroutines.flow.StateFlow as ReadableState
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.Direction

/**
 * A [VerticalGridView] that publishes its column count as a state.
 */
class VerticalGrid
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : VerticalGridView(context, attrs, 0),
        GridHost {
        lateinit var columnCountFlow: ReadableState<Int>

        /**
         * Register a key handler.
         */
        fun setOnExitListener(onExit: (Direction) -> Unit) {
            setUnhandledKeyListener(onExit, false)
        }

        /**
         * Sets an unhandled key listener built from [onExit] and [handled].
         */
        fun setUnhandledKeyListener(
            onExit: Function1<Direction, Unit>,
            handled: Boolean,
        ) {
            setOnUnhandledKeyListener(
                UnhandledKeyListener(
                    2,
                    this@VerticalGrid,
                    onExit,
                    handled,
                ),
            )
        }

        val columnsCount: Int get() = if (::columnCountFlow.isInitialized) columnCountFlow.value else 1

        override fun setNumColumns(numColumns: Int) {
            super.setNumColumns(numColumns)
            // The leanback constructor sets the count from the XML before this class is initialised.
            if (!::columnCountFlow.isInitialized) resetColumnCount()
            (columnCountFlow as MutableState<Int>).value = numColumns
        }

        override fun resetColumnCount() {
            columnCountFlow = MutableStateFlow(1)
        }
    }
