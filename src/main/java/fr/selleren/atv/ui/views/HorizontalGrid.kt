/*
 * A leanback HorizontalGridView that publishes its row count through a state object for GridHost
 * users. initColumnCountFlow must run before setNumRows, because setNumRows writes into
 * columnCountFlow. The exit listener methods wrap a callback in UnhandledKeyListener, so keys the
 * grid does not handle reach the callback with a Direction.
 */
package fr.selleren.atv.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.widget.HorizontalGridView
import kotlinx.coroutines.flow.MutableStateFlow
import protect.strings.runtime.codec.lookup.support.StringDecoder as StringDecryptor
import kotlinx.coroutines.flow.MutableStateFlow as MutableState
import kotlinx.coroutines.flow.StateFlow as ReadableState
import app.ui.Direction

public class HorizontalGrid public constructor(context: Context, attrs: AttributeSet?) :
    HorizontalGridView(context, attrs, DEFAULT_FLAGS),
    GridHost {
    /**
     * This is readable outside the class, but setNumRows writes to it by casting it to
     * MutableState.
     */
    public lateinit var columnCountFlow: ReadableState<Int>

    public val columnsCount: Int
        get() = if (::columnCountFlow.isInitialized) columnCountFlow.value else 1

    override fun setNumRows(numRows: Int) {
        super.setNumRows(numRows)
        // The leanback constructor sets the count from the XML before this class is initialised.
        if (!::columnCountFlow.isInitialized) initColumnCountFlow()
        (columnCountFlow as MutableState<Int>).value = numRows
    }

    public fun setOnExitListener(listener: (Direction) -> Unit) {
        // This is a shorthand that passes admitRight as false.
        installExitListener(listener, admitRight = false)
    }

    public fun installExitListener(listener: (Direction) -> Unit, admitRight: Boolean) {
        // The listener is wrapped and installed as the grid's unhandled-key listener, replacing
        // any earlier one.
        setOnUnhandledKeyListener(UnhandledKeyListener(1, this, listener, admitRight))
    }

    public override fun initColumnCountFlow() {
        // The state starts at 1, which is the same default that columnsCount uses.
        columnCountFlow = MutableStateFlow(1)
    }

    public companion object {
        public const val DEFAULT_FLAGS: Int = 0

        private val lookupStrings: Array<String> = arrayOf(
            StringDecryptor.decrypt("HAX-cb0f22c53904fcc01932de266a92d227"),
            StringDecryptor.decrypt("HAX-4df7c2cc3bd5c0268775b521068ddbc6"),
            StringDecryptor.decrypt("HAX-c08e7d9deff14d32cae3869fedbb854f"),
            StringDecryptor.decrypt("HAX-dee1fed9ebefe263ef99b88692826969"),
        )
    }
}
