package fr.selleren.atv.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.widget.VerticalGridView
import bi.MutableState
import bi.ReadableState
import cf.FlowUtils
import dc.DownloadRequest
import app.ui.Direction
import r6.UnhandledKeyListener

/**
 * A [VerticalGridView] that publishes its column count as a state.
 */
class VerticalGrid
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : VerticalGridView(context, attrs, 0),
        DownloadRequest {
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

        val columnsCount: Int get() = mLayoutManager?.U ?: 1

        override fun setNumColumns(numColumns: Int) {
            super.setNumColumns(numColumns)
            (columnCountFlow as MutableState<Int>).value = numColumns
        }

        override fun resetColumnCount() {
            columnCountFlow = FlowUtils.createState(1)
        }
    }
